package A;

// Measurement host that gives the logger.
public interface m_2 extends J1.e0_2 {
    J1.LogLevels f();
}
