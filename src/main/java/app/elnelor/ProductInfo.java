/*
 * Mutable holder for one product row that ProductAdapter binds to a list item.
 */
package app.elnelor;

public final class ProductInfo {

    public String productName;
    public String faktoorNumber;
    public String dateShamsi;
    public String goodsList;
    public String imageName;
}
