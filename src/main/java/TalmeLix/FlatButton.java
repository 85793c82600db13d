/*
 * Paints a push button whose five state painters match the plain flat button, with support for
 * being the form's default button. When the default flag is set, each painter except paintFlat
 * first calls drawDefaultBorder and draws its frame or 3D border inside the rect that call
 * returns. paintFlat does not call it. Face and focus rects are still taken from the full client
 * area, so the default border does not move the content.
 */
package TalmeLix;

import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.CreateParams;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.IButtonControl;
import com.ms.wfc.ui.Rectangle;

public class FlatButton extends FlatBase implements IButtonControl
{
    /**
     * Set only through notifyDefault and read by the painters to decide whether to draw the
     * default border.
     */
    private boolean def = false;

    public FlatButton()
    {
        // Layout is suspended while the default 75x23 size is applied. resumeLayout(false) is in
        // finally so layout is restored even if setSize throws, without forcing a layout pass.
        suspendLayout();
        try
        {
            setSize(75, 23);
        }
        finally
        {
            resumeLayout(false);
        }
    }

    protected void paintSuperFlatUp(Graphics g)
    {
        Rectangle rect = getClientRect();

        if (def)
            rect = drawDefaultBorder(g, rect);

        g.fill(rect, new Brush(getBackColor()));
        drawFlatFrame(g, rect);

        g.setBackColor(getBackColor());
        rect.inflate(-1, -1);
        Color tmp = adjustBright(getBackColor(), LIGHT);
        g.fill(rect, new Brush(tmp));
        g.setBackColor(tmp);

        rect = getClientRect();
        rect.inflate(-5, -5);

        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);

        drawFocus(g, rect);
    }

    protected CreateParams getCreateParams()
    {
        CreateParams cp = super.getCreateParams();
        // The native window is created with the "BUTTON" class, and the style bits are ORed into
        // what the base class supplies, not replacing it.
        cp.className = "BUTTON";
        cp.style |= 11;
        return cp;
    }

    protected void paintFlat(Graphics g)
    {
        Rectangle rect = getClientRect();

        if (def)
            rect = drawDefaultBorder(g, rect);

        g.fill(rect, new Brush(getBackColor()));
        drawFlatFrame(g, rect);

        g.setBackColor(getBackColor());
        rect = getClientRect();
        rect.inflate(-5, -5);

        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);

        drawFocus(g, rect);
    }

    protected void paintSuperFlatDown(Graphics g)
    {
        Rectangle rect = getClientRect();

        if (def)
            rect = drawDefaultBorder(g, rect);

        g.fill(rect, new Brush(getBackColor()));

        drawFlatFrame(g, rect);


        rect.inflate(-1, -1);
        Color tmp = adjustBright(getBackColor(), LIGHTLIGHT);
        g.fill(rect, new Brush(tmp));
        g.setBackColor(tmp);

        rect = getClientRect();
        rect.inflate(-5, -5);

        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);
        drawFocus(g, rect);
    }

    public void performClick()
    {
        // Raises the click through the same onClick path a real click uses, with an empty event,
        // so listeners cannot tell them apart.
        onClick(Event.EMPTY);
    }

    protected void paintRaised(Graphics g)
    {
        Rectangle rect = getClientRect();

        if (def)
            rect = drawDefaultBorder(g, rect);

        draw3DBorder(g, rect, true);

        rect = getClientRect();
        rect.inflate(-5, -5);
        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);
        drawFocus(g, rect);
    }

    public void notifyDefault(boolean value)
    {
        // A repeated call with the same value is ignored, avoiding a needless repaint. A change
        // repaints at once so the default border appears or vanishes immediately.
        if (def != value)
        {
            def = value;
            invalidate();
            update();
        }
    }

    protected void paintDown(Graphics g)
    {
        Rectangle rect = getClientRect();

        if (def)
            rect = drawDefaultBorder(g, rect);

        draw3DBorder(g, rect, false);

        rect = getClientRect();
        rect.inflate(-5, -5);
        // As with the plain pressed button, the face is moved one pixel down and right while the
        // focus rect stays put.
        rect.offset(1, 1);
        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);
        drawFocus(g, rect);
    }


    public static class ClassInfo extends FlatBase.ClassInfo
    {
    }
}
