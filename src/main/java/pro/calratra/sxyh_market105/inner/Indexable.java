/*
 * Single-method contract: implementers return a String from getLetter.
 */
package pro.calratra.sxyh_market105.inner;

public interface Indexable {
  String getLetter();
}
