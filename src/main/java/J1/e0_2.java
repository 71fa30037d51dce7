package J1;

// Host of the measurement components.
public interface e0_2 {
}
