// Stand-in for MagicIndicator's IPagerTitleView (not served). The app's title views override these
// under the short names its code uses: a(index, total) = selected, b(index, total) = deselected,
// a(index, total, percent, leftToRight) = leaving, b(index, total, percent, leftToRight) = entering.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void a(int index, int totalCount);

    void b(int index, int totalCount);

    void a(int index, int totalCount, float leavePercent, boolean leftToRight);

    void b(int index, int totalCount, float enterPercent, boolean leftToRight);
}
