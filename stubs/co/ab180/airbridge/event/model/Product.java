// Stand-in for Airbridge's Product: one product of a commerce event.
package co.ab180.airbridge.event.model;

public class Product {
    private String id;
    private String name;
    private String currency;
    private double price;
    private long quantity;
    private int position;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "Product{id=" + id + ", name=" + name + ", price=" + price + " " + currency
                + ", quantity=" + quantity + ", position=" + position + "}";
    }
}
