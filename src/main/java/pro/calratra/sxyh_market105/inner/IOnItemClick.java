/*
 * Callback interface that receives an item's position, an int code and a typed payload.
 */
package pro.calratra.sxyh_market105.inner;

public interface IOnItemClick<T> {
    void onItemClick(int position, int code, T t);
}
