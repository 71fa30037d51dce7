package registry;

import encoder.Encoder;

// An encoder with the data type it handles.
public class EncoderEntry {
    public Class type;
    public Encoder encoder;
}
