/*
 * Mutable holder for one purchase, filled by HistoryResponseHandler from each server entry.
 */
package app.elnelor;

public final class PurchaseRecord {
    public String date;
    public String goods;
    public double price;
}
