package d0;

// Extras handed to a view model factory.
public abstract class c_2 {
}
