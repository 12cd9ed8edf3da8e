package pro.calratra.sxyh_market105.base;

/**
 * Superclass of the data beans. Serializable, so beans can travel in Intents and Bundles.
 */
public class BaseBen implements java.io.Serializable {
}
