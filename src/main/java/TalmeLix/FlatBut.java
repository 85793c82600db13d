/*
 * Paints a button-like control in five visual states, one method per state, each drawing a
 * background or border and then the face and focus cue. The face always goes in the client rect
 * inset by 5 and the focus cue in the rect inset by 4, so the focus outline sits one pixel outside
 * the content. The only state handled here is the inherited mouseDown flag, cleared on release.
 */
package TalmeLix;

import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.Rectangle;

public class FlatBut extends FlatBase
{
    protected void onMouseUp(MouseEvent e)
    {
        super.onMouseUp(e);
        // Only a press that began on this control triggers a repaint, so ordinary mouse-ups cause
        // no redraw.
        if (mouseDown) {
            mouseDown = false;
            invalidate();
            // invalidate alone would only queue a repaint; update forces it now, so the raised
            // look returns at once after release.
            update();
        }
    }

    protected void paintSuperFlatUp(Graphics g)
    {
        Rectangle rect = getClientRect();
        g.fill(rect, new Brush(getBackColor()));
        drawFlatFrame(g, rect);


        g.setBackColor(getBackColor());
        rect.inflate(-1, -1);
        // The inner area, one pixel inside the frame, is filled with the back colour scaled by LIGHT
        // through adjustBright, and that tint becomes the graphics back colour so the face blends
        // with it.
        Color tmp = adjustBright(getBackColor(), LIGHT);
        g.fill(rect, new Brush(tmp));
        g.setBackColor(tmp);

        // The rect is rebuilt from the client area because the one above was already shrunk by 1;
        // reusing it would inset the face by 6.
        rect = getClientRect();
        rect.inflate(-5, -5);

        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);

        drawFocus(g, rect);
    }

    protected void paintFlat(Graphics g)
    {
        Rectangle rect = getClientRect();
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
        g.fill(rect, new Brush(getBackColor()));

        drawFlatFrame(g, rect);


        rect.inflate(-1, -1);
        // The pressed fill uses the stronger factor LIGHTLIGHT, against LIGHT for the up state, so pressing
        // visibly changes the tint.
        Color tmp = adjustBright(getBackColor(), LIGHTLIGHT);
        g.fill(rect, new Brush(tmp));
        g.setBackColor(tmp);

        rect = getClientRect();
        rect.inflate(-5, -5);

        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);
        drawFocus(g, rect);
    }

    protected void paintRaised(Graphics g)
    {
        draw3DBorder(g, getClientRect(), true);

        Rectangle rect = getClientRect();
        rect.inflate(-5, -5);
        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);
        drawFocus(g, rect);
    }

    protected void paintDown(Graphics g)
    {
        draw3DBorder(g, getClientRect(), false);

        Rectangle rect = getClientRect();
        rect.inflate(-5, -5);
        // Shifting the face one pixel right and down gives the pressed look. The focus rect below
        // is not shifted, so it stays in place.
        rect.offset(1, 1);
        drawFace(g, rect);

        rect = Rectangle.inflate(getClientRect(), -4, -4);
        drawFocus(g, rect);
    }



    public static class ClassInfo extends FlatBase.ClassInfo
    {
    }
}
