/*
 * Paints a static text control. Every visual state draws the same way: a background fill, then the
 * face over the whole client rect, with no frame and no focus cue. The style is forced to FLAT and
 * hidden from property browsing.
 */
package TalmeLix;

import com.ms.wfc.core.BrowsableAttribute;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.core.PropertyInfo;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.CreateParams;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Rectangle;

public class FlatLabel extends FlatBase
{
    public FlatLabel()
    {
        // The style is fixed here because all state painters look the same.
        setStyle(FlatStyle.FLAT);
        setTextAlign(17);
    }

    private void paint(Graphics g)
    {
        Rectangle rect = getClientRect();
        g.fill(rect, new Brush(getBackColor()));
        drawFace(g, rect);
    }

    protected void paintSuperFlatUp(Graphics g)
    {
        paint(g);
    }

    protected CreateParams getCreateParams()
    {
        CreateParams cp = super.getCreateParams();
        cp.className = "STATIC";
        // The native window uses the "STATIC" class, and the bits in 11 are cleared from the
        // inherited style so no button style bits remain.
        cp.style &= ~11;
        return cp;
    }

    protected void paintFlat(Graphics g)
    {
        paint(g);
    }

    protected void paintSuperFlatDown(Graphics g)
    {
        paint(g);
    }

    protected void paintRaised(Graphics g)
    {
        paint(g);
    }

    protected void paintDown(Graphics g)
    {
        paint(g);
    }

    public static class ClassInfo extends FlatBase.ClassInfo
    {
        /**
         * The inherited Style property is registered again with BrowsableAttribute.NO, so property
         * browsers do not offer it.
         */
        public static final PropertyInfo style = new PropertyInfo(Style, BrowsableAttribute.NO);

        public void getProperties(IProperties pl)
        {
            super.getProperties(pl);

            pl.add(style);
        }
    }
}
