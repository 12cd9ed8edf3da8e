package shopserver;

/**
 * Test-only moves on the server stand-in's state that neither the app nor the shop's back office
 * makes: a payment provider's "paid" (the stand-in never reports one itself) and a new release.
 */
public final class TestShop {

    private TestShop() {
    }

    /** Alipay or WeChat tells the shop that the unpaid order with this sn is paid. */
    public static void providerPaid(ShopServer server, String sn) {
        synchronized (server.store) {
            Store.Order o = Store.first(server.store.orders, x -> x.orderSn.equals(sn));
            server.store.paid(o, o.payType, o.userId);
        }
    }

    /** A release is published: its row becomes the last one the version check returns. */
    public static void publishVersion(ShopServer server, String versionNum, String url, String obliged) {
        Store.Version v = new Store.Version();
        v.versionNum = versionNum;
        v.url = url;
        v.obliged = obliged;
        v.modifyNote = "新版本";
        synchronized (server.store) {
            server.store.versions.add(v);
        }
    }
}
