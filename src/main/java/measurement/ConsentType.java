package measurement;

// Kinds of consent.
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
