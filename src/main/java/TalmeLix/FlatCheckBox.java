/*
 * Paints a check box in the five visual states. Each painter fills the background, lets
 * drawCheckBox place and draw the 13x13 box, and gets back the remaining rect for the caption. The
 * face goes in that rect, and the focus cue goes one pixel outside the rect from getTextRect. The
 * check state is an int of 0, 1 or 2, checked against CheckState.valid. A click moves it through
 * setCheckState, which repaints only on change.
 */
package TalmeLix;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.core.PropertyInfo;
import com.ms.wfc.core.WFCInvalidEnumException;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.CheckState;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ContentAlignment;
import com.ms.wfc.ui.CreateParams;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Rectangle;

public class FlatCheckBox extends FlatBase
{
    /**
     * 0 is unchecked, 1 checked and 2 the indeterminate state, the only values setCheckState
     * accepts.
     */
    private int checkState = 0;

    private int checkAlign = 17;
    private boolean autoCheck = true;
    private boolean threeState = false;

    public boolean getChecked()
    {
        // Any non-zero state, including indeterminate, counts as checked.
        if (getCheckState() == 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public void setChecked(boolean value)
    {
        if (value)
        {
            setCheckState(1);
        }
        else
        {
            setCheckState(0);
        }
    }

    private Rectangle drawCheckBox(Graphics g, Rectangle rect, boolean flat) //draws checkbox and return undrawn rect
    {
        // Only the size is fixed. x keeps its initial 0 unless bit 4 or bit 2 of checkAlign is
        // set, and y is always set below.
        Rectangle checkRect = new Rectangle(0, 0, 13, 13);

        // horizontal placement: 4 = right, 2 = center
        if ((checkAlign & 4) != 0)
        {
            checkRect.x = rect.x + rect.width - checkRect.width;
        }
        else if ((checkAlign & 2) != 0)
        {
            checkRect.x = rect.x + (rect.width - checkRect.width) / 2;
        }

        // vertical placement: 0x40 = bottom, 0x20 = top
        if ((checkAlign & 0x40) != 0)
        {
            checkRect.y = rect.y + rect.height - checkRect.height;
        }
        else if ((checkAlign & 0x20) != 0)
        {
            checkRect.y = rect.y;
        }
        else
        {
            // With neither vertical bit set the box is centred. For a 23-pixel-high rect, y =
            // rect.y + (23 - 13) / 2 = rect.y + 5.
            checkRect.y = rect.y + (rect.height - checkRect.height) / 2;
        }

        // The flags passed to g.drawCheckBox combine the check state, flat drawing and the pressed
        // state taken from mouseDown.
        int flags = 0;

        switch (checkState)
        {
            case 0:
                flags |= 0;
                break;
            case 1:
                flags |= 0x400;
                break;
            case 2:
                flags |= 0x500;
                break;
        }

        if (flat)
            flags |= 0x4000;

        if (mouseDown)
            flags |= 0x200;

        g.drawCheckBox(checkRect, flags);

        // The caption area is cut away from the side the box occupies, using the box size plus a
        // 2-pixel gap. With the default checkAlign 17, 17 & 4 and 17 & 2 are both 0, so on a
        // 120-wide rect x grows by 15 and width falls to 105.
        if ((checkAlign & 4) != 0)
        {
            rect.width -= checkRect.width + 2;
        }
        else if ((checkAlign & 2) == 0)
        {
            rect.x += checkRect.width + 2;
            rect.width -= checkRect.width + 2;
        }
        else if ((checkAlign & 0x40) != 0)
        {
            rect.height -= checkRect.height;
        }
        else if ((checkAlign & 0x20) != 0)
        {
            rect.y += checkRect.height;
            rect.height -= checkRect.height;
        }

        // The caller's rect object is changed in place and returned, after a further 2-pixel inset
        // on every side.
        rect.inflate(-2, -2);

        return rect;
    }


    public FlatCheckBox()
    {
        // The text alignment is set to 17, the same value as the default checkAlign.
        setTextAlign(17);
        suspendLayout();
        try
        {
            setSize(120, 23);
        }
        finally
        {
            resumeLayout(false);
        }
    }

    protected void paintSuperFlatUp(Graphics g)
    {
        Rectangle rect = getClientRect();

        g.setBackColor(getBackColor());

        // The LIGHT tint is also set as the graphics back colour after the box is drawn, so the face
        // text background matches the fill.
        Color tmp = adjustBright(getBackColor(), LIGHT);
        g.fill(rect, new Brush(tmp));

        rect = drawCheckBox(g, rect, true);

        g.setBackColor(tmp);

        drawFace(g, rect);

        rect = getTextRect(g, rect);

        drawFocus(g, Rectangle.inflate(rect, 1, 1));
    }

    protected CreateParams getCreateParams()
    {
        CreateParams cp = super.getCreateParams();
        cp.className = "BUTTON";
        cp.style |= 15;
        return cp;
    }

    public boolean getThreeState()
    {
        return threeState;
    }

    public void setThreeState(boolean value)
    {
        if (value != threeState)
        {
            threeState = value;

            // On any change of the three-state flag, an indeterminate check is reduced to plain
            // checked.
            if (getCheckState() == 2)
            {
                setCheckState(1);
            }

            invalidate();
        }
    }

    public int getCheckState()
    {
        return checkState;
    }

    public void setCheckState(int value)
    {
        if (!CheckState.valid(value))
        {
            throw new WFCInvalidEnumException("value", value, CheckState.class);
        }

        // The state is validated before the equality test, so an invalid value throws even if
        // nothing would change.
        if (checkState != value)
        {
            checkState = value;
            invalidate();
        }
    }

    protected void paintFlat(Graphics g)
    {
        Rectangle rect = getClientRect();

        g.fill(rect, new Brush(getBackColor()));

        rect = drawCheckBox(g, rect, true);

        g.setBackColor(getBackColor());

        drawFace(g, rect);

        rect = getTextRect(g, rect);

        drawFocus(g, Rectangle.inflate(rect, 1, 1));
    }

    public boolean getAutoCheck()
    {
        return autoCheck;
    }

    public void setAutoCheck(boolean value)
    {
        autoCheck = value;
    }

    public int getCheckAlign()
    {
        return checkAlign;
    }

    /**
     * Unlike setCheckState, a valid value repaints even if it equals the current alignment.
     */
    public void setCheckAlign(int value)
    {
        if (!ContentAlignment.valid(value))
        {
            throw new WFCInvalidEnumException("value", value, ContentAlignment.class);
        }

        checkAlign = value;
        invalidate();
    }

    protected void onClick(Event e)
    {
        // Adding one and taking the result mod 2 gives 0 to 1, 1 to 0 and 2 to 1, so clicks never
        // reach the indeterminate state. Without autoCheck a click leaves the state alone.
        if (autoCheck)
        {
            setCheckState((getCheckState() + 1) % 2);
        }
        // The base click handling runs after the state has changed, so click listeners read the
        // new state.
        super.onClick(e);
    }

    protected void paintSuperFlatDown(Graphics g)
    {
        Rectangle rect = getClientRect();

        Color tmp = adjustBright(getBackColor(), LIGHTLIGHT);
        g.fill(rect, new Brush(tmp));

        rect = drawCheckBox(g, rect, true);

        g.setBackColor(tmp);

        drawFace(g, rect);

        rect = getTextRect(g, rect);

        drawFocus(g, Rectangle.inflate(rect, 1, 1));
    }

    protected void paintRaised(Graphics g)
    {
        Rectangle rect = getClientRect();

        g.fill(rect, new Brush(getBackColor()));
        // The raised and pressed painters pass false so the box is drawn without the flat flag,
        // and they leave the graphics back colour unchanged before drawFace.
        rect = drawCheckBox(g, rect, false);

        drawFace(g, rect);

        rect = getTextRect(g, rect);

        drawFocus(g, Rectangle.inflate(rect, 1, 1));
    }

    protected void paintDown(Graphics g)
    {
        Rectangle rect = getClientRect();

        g.fill(rect, new Brush(getBackColor()));
        rect = drawCheckBox(g, rect, false);

        drawFace(g, rect);

        rect = getTextRect(g, rect);

        drawFocus(g, Rectangle.inflate(rect, 1, 1));
    }

    public static class ClassInfo extends FlatBase.ClassInfo
    {
        public static final PropertyInfo checkState = new PropertyInfo(
                                                           FlatCheckBox.class, "checkState", CheckState.class);

        public static final PropertyInfo checkAlign = new PropertyInfo(
                                                           FlatCheckBox.class, "checkAlign", ContentAlignment.class);

        public static final PropertyInfo threeState = new PropertyInfo(
                                                           FlatCheckBox.class, "threeState", boolean.class);

        public static final PropertyInfo checked = new PropertyInfo(
                                                          FlatCheckBox.class, "checked", boolean.class);

        public static final PropertyInfo autoCheck = new PropertyInfo(
                                                           FlatCheckBox.class, "autoCheck", boolean.class);

        /**
         * The base class properties are added first, then the five check box properties, so the
         * check box entries follow the inherited ones.
         */
        public void getProperties(IProperties pl)
        {
            super.getProperties(pl);

            pl.add(checkState);
            pl.add(checkAlign);
            pl.add(checked);
            pl.add(threeState);
            pl.add(autoCheck);
        }
    }



}
