package j;

// A shown menu: b is its menu.
public class e_2 {
    public androidx.appcompat.view.menu.MenuBuilder b;
}
