/*
 * Plain holder for one product's title, price and image-url strings, all public and mutable with
 * no checks.
 */
package app.elnelor;

public final class ProductItem {
    public String imageUrl;
    public String price;
    public String title;
}
