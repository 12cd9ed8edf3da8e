package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's IPagerNavigator (the library is not served here): the view a
 * MagicIndicator shows, told about page changes.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the navigator is put into a MagicIndicator; it builds its views here.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
