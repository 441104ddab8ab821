// Stand-in for Airbridge's SemanticAttributes: the standard attributes of an event (products,
// totals, currency).
package co.ab180.airbridge.event.model;

import java.util.List;

public class SemanticAttributes {
    private String productListId;
    private List<Product> products;
    private double totalValue;
    private String currency;
    private long totalQuantity;

    public void setProductListId(String productListId) {
        this.productListId = productListId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTotalQuantity(long totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    @Override
    public String toString() {
        return "SemanticAttributes{productListId=" + productListId + ", products=" + products
                + ", totalValue=" + totalValue + " " + currency + ", totalQuantity=" + totalQuantity + "}";
    }
}
