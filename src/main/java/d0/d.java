package d0;

// A view model class with the function that creates it.
public class d {
    public Class a;
    public Initializer b;

    public interface Initializer {
        Object h(androidx.lifecycle.viewmodel.CreationExtras extras);
    }
}
