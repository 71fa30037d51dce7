package imagereader;

import java.io.IOException;

// Reads bytes of an image header.
public interface ByteReader {
    int readUnsignedShort() throws IOException;

    long skipBytes(long n) throws IOException;

    int readBytes(int n, byte[] array) throws IOException;

    short readByte() throws IOException;
}
