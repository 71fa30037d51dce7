/*
 * Holds one cart line; toString renders name, count and the price rounded to two decimals as
 * Persian text.
 */
package app.elnelor;

public final class CartItem {
    public String userName;
    public String name;
    public int count;
    public double price;
    @Override
    public final String toString()
    {
        return name + " (تعداد: " + count + ") - قیمت: " + String.format("%.2f", price) + " افغانی";
    }
}
