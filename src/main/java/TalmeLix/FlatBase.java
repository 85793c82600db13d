/*
 * Abstract base for owner-drawn push and toggle buttons that paint themselves through an
 * off-screen bitmap in one of four looks (super flat, flat, standard, toolbar). Mouse, keyboard
 * and focus handlers update the shared mouseDown, mouseOver and m_Pushed flags and then force an
 * immediate repaint. onPaint routes through paintControl to the abstract paint hooks, which
 * subclasses implement with the protected drawing helpers (borders, focus pattern, image and text
 * face). The nested ClassInfo publishes the designer properties and the checkedChanged event.
 */
package TalmeLix;

import com.ms.lang.Delegate;
import com.ms.wfc.core.CategoryAttribute;
import com.ms.wfc.core.DefaultValueAttribute;
import com.ms.wfc.core.DescriptionAttribute;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.EventInfo;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.core.PropertyInfo;
import com.ms.wfc.core.Sys;
import com.ms.wfc.core.ValueEditorAttribute;
import com.ms.wfc.core.WFCInvalidEnumException;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ContentAlignment;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Image;
import com.ms.wfc.ui.ImageIndexEditor;
import com.ms.wfc.ui.ImageList;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.Keys;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Region;
import com.ms.win32.User32;

public abstract class FlatBase extends Control {
	/**
	 * When true, a toolbar-style click on an already pushed button releases it; when false the
	 * button stays pushed once pushed.
	 */
	private boolean m_AutoUp = true;
	/**
	 * Toggle state; while true every style is painted pressed, and changes raise checkedChanged.
	 */
	private boolean m_Pushed = false;
	protected int flatStyle = FlatStyle.STANDARD;
	/**
	 * Set on mouse enter and cleared on mouse leave; only the flat and super flat styles read it.
	 */
	protected boolean mouseOver = false;
	/**
	 * True while the button should look pressed: a mouse button or Space is held over the control.
	 */
	protected boolean mouseDown = false;
    private int imageAlign = 18; // middle center
    private int textAlign = 18; // middle center
    /**
     * Off-screen image the size of the client area; rebuilt in onResize and drawn in one step by
     * onPaint to avoid flicker.
     */
    private Bitmap buffer = null;
    /**
     * Holds the composed image from the last drawFace call, sized to that image.
     */
    private Bitmap bmp = null;
    private int imageIndex = -1;
    private ImageList imageList = null;
    private Brush focusBrush = null;
    /**
     * Brightness multipliers for adjustBright; results are clamped to 1, so a factor above 1
     * cannot exceed full brightness.
     */
    protected static final float LIGHT = 1.2F;
    protected static final float LIGHTLIGHT = 1.7F;
    protected static final float DARK = .7F;
    protected static final float DARKDARK = .3F;

	/**
	 * Builds the 2x2 checkerboard focus brush, then sets the default 75x23 size with layout
	 * suspended. The two-argument setStyle here is the Control version, not this class's
	 * one-argument style setter.
	 */
	public FlatBase() {
		super();
        setStyle(4, true);
        Bitmap pattern = new Bitmap(2, 2, 1, 1, null);
        Graphics	gPattern = pattern.getGraphics();
        gPattern.setPixel(0,0,Color.WHITE);
        gPattern.setPixel(1,0,Color.BLACK);
        gPattern.setPixel(0,1,Color.BLACK);
        gPattern.setPixel(1,1,Color.WHITE);
        gPattern.dispose();
        
        // The pixels alternate white and black diagonally, so filling with this brush gives a
        // one-pixel dotted pattern.
        focusBrush = new Brush(pattern);
        
        // resumeLayout(false) restores layout without forcing a layout pass for the size change.
        suspendLayout();
		try {
			setSize(75,23);
		} finally {
			resumeLayout(false);
		}
	}

	/**
	 * The buffer is discarded and reallocated at the new client size so onPaint never copies a
	 * stale or wrongly sized image; the forced update repaints at once.
	 */
	protected void onResize(Event e) {
		super.onResize(e);
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
        Point clientSize = getClientSize();
        buffer = new Bitmap(clientSize.x, clientSize.y);
        buffer.getGraphics().dispose();
		invalidate();
        update();
	}
    
    /**
     * Standard style: pressed while mouseDown, otherwise raised; hover has no effect.
     */
    private void paintStandard(PaintEvent e) {
        if(mouseDown) {
            paintDown(e.graphics);
        } else {
            paintRaised(e.graphics);
        }
    }
    
    /**
     * Used for pushed buttons and the toolbar style: a pushed button always draws pressed,
     * otherwise it behaves like the standard style.
     */
    private void paintToggleStandard(PaintEvent e) {
        if(m_Pushed == true) {
            paintDown(e.graphics);
        } else {
            if(mouseDown) {
                paintDown(e.graphics);
            } else {
                paintRaised(e.graphics);
            }
        }
    }
    
    /**
     * Super flat style: pressed look while held, a hover look while the pointer is over it, and
     * the plain flat look otherwise.
     */
    private void paintSuperFlat(PaintEvent e) {
        if(mouseDown) {
            paintSuperFlatDown(e.graphics);
        } else {
            if(mouseOver) {
                paintSuperFlatUp(e.graphics);
            } else {
                paintFlat(e.graphics);
            }
        }
    }
    
    /**
     * Flat style: plain until hovered, raised on hover, pressed while held. The last branch calls
     * the abstract Graphics overload, not this method.
     */
    private void paintFlat(PaintEvent pe) {
        if(mouseDown) {
            paintDown(pe.graphics);
        } else {
            if(mouseOver) {
                paintRaised(pe.graphics);
            } else {
                paintFlat(pe.graphics);
            }
        }
    }
    
    protected abstract void paintFlat(Graphics g);
    protected abstract void paintRaised(Graphics g);
    protected abstract void paintDown(Graphics g);
    protected abstract void paintSuperFlatUp(Graphics g);
    protected abstract void paintSuperFlatDown(Graphics g);
  
	/**
	 * Keeps hue and saturation and scales brightness only. Example: brightness 0.5 with DARK gives
	 * 0.35; brightness 0.8 with LIGHTLIGHT gives 1.36, clamped to 1.0.
	 */
	protected final Color adjustBright(Color value, float multiplier) {
		float newBrightness = Math.min(value.getBrightness()*multiplier, 1F);
		return Color.fromHSB(value.getHue(), value.getSaturation(), newBrightness);
	}

    /**
     * Draws a one-pixel frame in the control text color only for tab-stop buttons, then shrinks
     * the same Rectangle object it was given and returns it. Callers therefore see their argument
     * changed.
     */
    protected final Rectangle drawDefaultBorder(Graphics g, Rectangle bounds) {
        if(getTabStop() == true) {
            Pen oldPen = g.getPen();
            // A null brush keeps drawRect from filling the interior.
            g.setBrush(Brush.NULL);
            g.setPen(Pen.CONTROLTEXT);
            g.drawRect(bounds);
            g.setPen(oldPen);
            bounds.inflate(-1,-1);
        }
        return bounds;
    }    
    
    /**
     * Paints the dotted focus ring only when the control has focus and is a tab stop. The clip is
     * restored afterwards so later drawing is not limited to the ring.
     */
    protected final void drawFocus(Graphics g, Rectangle bounds) {
        if(getFocused() == true && getTabStop() == true) {
            Region oldRgn = g.getClip();
            Rectangle focusRect = new Rectangle(bounds);
            
            // carve out a border region of one pixel around the edge of the control
            focusRect.inflate(-1, -1);
            g.excludeFromClip(focusRect);
            
            // A monochrome pattern brush takes its colors from the text and background colors, so
            // this sets the color of the dots.
            g.setTextColor(Color.CONTROLTEXT);
            g.fill(bounds, focusBrush);
            g.setClip(oldRgn);
        }
    }    
    
	/**
	 * Draws a single-pixel outline a little darker than the background, the frame used by the flat
	 * looks; the caller's pen is restored.
	 */
	protected final void drawFlatFrame(Graphics g, Rectangle r) {
		Pen		oldPen	= g.getPen();
		g.setPen(new Pen(adjustBright(getBackColor(), DARK)));
      	g.setBrush(Brush.NULL);
		g.drawRect(r);
		g.setPen(oldPen);
	}

    /**
     * Draws a two-pixel bevel and then fills the face inside it. When raised, the outer ring is
     * very light on the top and left and very dark on the bottom and right, with a milder inner
     * ring. When sunken, the same lines use swapped shades, so light and dark sides trade places.
     */
    protected final void draw3DBorder(Graphics g, Rectangle bounds, boolean raised) {
        Color lightLight, lightSide, darkSide, darkDark;
        Pen oldPen;
        
        if(raised == true) { // Raised
            lightLight = adjustBright(getBackColor(), LIGHTLIGHT);
            lightSide  = getBackColor();
            darkSide   = adjustBright(getBackColor(), DARK);
            darkDark   = adjustBright(getBackColor(), DARKDARK);
        } else { // Sunken
            lightLight = adjustBright(getBackColor(), DARKDARK);
            lightSide  = adjustBright(getBackColor(), DARK);
            darkSide   = getBackColor();
            darkDark   = adjustBright(getBackColor(), LIGHTLIGHT);
        }

        oldPen = g.getPen();       

        // draw the border
        g.setPen(new Pen(lightLight));
        // Outer top and left edges; the inner ring below starts one pixel in.
        g.drawLine(bounds.x,                    bounds.y + bounds.height-1, bounds.x,                    bounds.y);
        g.drawLine(bounds.x,                    bounds.y,                   bounds.x + bounds.width,     bounds.y);

        g.setPen(new Pen(lightSide));
        g.drawLine(bounds.x + 1,                bounds.y + bounds.height-2, bounds.x + 1,                bounds.y + 1);
        g.drawLine(bounds.x + 1,                bounds.y + 1,               bounds.x + bounds.width-1,   bounds.y + 1);

        g.setPen(new Pen(darkDark));
        // Outer bottom and right edges at width-1 and height-1, the last pixel row and column
        // inside the bounds.
        g.drawLine(bounds.x + 1,                bounds.y + bounds.height-1, bounds.x + bounds.width-1,   bounds.y + bounds.height-1);
        g.drawLine(bounds.x + bounds.width-1,   bounds.y + bounds.height-1, bounds.x + bounds.width-1,   bounds.y);

        g.setPen(new Pen(darkSide));
        g.drawLine(bounds.x + 2,                bounds.y + bounds.height-2, bounds.x + bounds.width-2,   bounds.y + bounds.height-2);
        g.drawLine(bounds.x + bounds.width-2,   bounds.y + bounds.height-2, bounds.x + bounds.width-2,   bounds.y + 1);

        Color faceColor = null;
        
        // fill in the button face; a pushed toolbar button is drawn lighter
        if(flatStyle == FlatStyle.TOGGLE_STANDARD) {
            if(m_Pushed == true) {
                faceColor=adjustBright(getBackColor(), LIGHT);
            } else {
                faceColor=getBackColor();
            }
        } else {
            faceColor=getBackColor();
        }
        
        // The face lies inside the two-pixel bevel. Example: bounds 73x21 at (1,1) give a 69x17
        // face at (3,3).
        g.fill(bounds.x+2, bounds.y+2, bounds.width - 4, bounds.height-4, new Brush(faceColor));
        g.setPen(oldPen);
    }

    /**
     * Places the bitmap within bounds using the alignment bits. Example with the default 18: a
     * 16x16 image in 75x23 bounds at (0,0) lands at x=(75-16)/2=29 and y=(23-16)/2=3, using
     * integer division. Disabled buttons draw bmp's monochrome mask through DrawState instead of
     * img.
     */
    protected final void drawImage(Graphics g, Bitmap bmp, Image img, Rectangle bounds, int alignment) {
        Point bmpSize = bmp.getSize();
        int xOrigin=bounds.x; // assume left justified by default
        int yOrigin;

        if((alignment & 0x04) != 0) { // right
            xOrigin = bounds.x + (bounds.width - bmpSize.x);
            
        } else if((alignment & 0x02) != 0) { // center
            xOrigin = bounds.x + (bounds.width - bmpSize.x) / 2;
        }
        
        if((alignment & 0x40) != 0) { // bottom
            yOrigin = bounds.y + (bounds.height - bmpSize.y);
            
        } else if((alignment & 0x20) != 0) { // top
            yOrigin = bounds.y;
            
        } else { // assume middle
            yOrigin = bounds.y + (bounds.height - bmpSize.y) / 2;
        }
        
        if(getEnabled() == true) {
            g.drawImage(img, xOrigin, yOrigin);
        } else {
            // draw the image mask as a disabled (embossed) bitmap
            Bitmap mask = bmp.getMonochromeMask();
            User32.DrawState(g.getHandle(), 0, null, mask.getHandle(), 0, xOrigin, yOrigin, bmpSize.x, bmpSize.y, 36);
            mask.dispose();
        }
    }

    /**
     * Measures the text in the current font and returns a text-sized rectangle aligned inside
     * faceRect by textAlign. Example: a face 60 wide at x=5 with text 40 wide and centered gives
     * x=5+(60-40)/2=15. Without a horizontal bit it stays at the left edge.
     */
    protected final Rectangle getTextRect(Graphics g, Rectangle faceRect) {
        Point ptTextSize = g.getTextSize(getText());
        Rectangle textRect = new Rectangle(faceRect.x, faceRect.y, ptTextSize.x, ptTextSize.y);
        
        if( (textAlign & 0x04) != 0 ) { // right
            textRect.x = faceRect.x + faceRect.width - textRect.width;
            
        } else if( (textAlign & 0x02) != 0 ) { // center
            textRect.x = faceRect.x + (faceRect.width - textRect.width)/2;
            
        }
        
        if((textAlign & 0x40) != 0) { // bottom
            textRect.y = faceRect.y + faceRect.height - textRect.height;
            
        } else if((textAlign & 0x20) != 0) { // top
            textRect.y = faceRect.y;
            
        } else { // assume middle
            textRect.y = faceRect.y + (faceRect.height - textRect.height)/2;
            
        }
        return textRect;
    }
    
    /**
     * Draws the optional image and then the text over it, both aligned in faceRect. The image is
     * drawn only when an ImageList is set, imageIndex is 0 or more, and getImage returns non-null.
     */
    protected final void drawFace(Graphics g, Rectangle faceRect) {
        if(imageList != null && imageIndex > -1) {
            Image img = imageList.getImage(imageIndex);

            if(img != null) {
                if(bmp != null) { bmp.dispose(); bmp = null; }
                // The image is composed onto a fresh bitmap cleared to the list's background
                // color, and that color is made transparent, so only the picture shows over the
                // button face.
                bmp = new Bitmap(img.getSize().x, img.getSize().y);
                Graphics gBmp = bmp.getGraphics();
                gBmp.setBackColor(imageList.getBackColor());
                gBmp.clearRect(0,0,bmp.getSize().x, bmp.getSize().y);
                gBmp.drawImage(img, 0, 0);
                gBmp.dispose();
                bmp.setTransparentColor(imageList.getMaskColor());
                bmp.setTransparent(true); // enable transparency
                drawImage(g, bmp, img, faceRect, imageAlign);
            }
        }
                
        // Text is drawn transparently so the face color behind it is kept; the previous opaque
        // mode is restored at the end.
        boolean opaqueState=g.getOpaque();
        g.setOpaque(false);
        
        if(getEnabled()) {
	        g.setTextColor(getForeColor());
	        g.drawString(getText(), faceRect, ContentAlignment.toTextFormat(textAlign));
        } else {
	        // A disabled caption is drawn twice: a light copy shifted one pixel down and right,
	        // then a darker copy in place, which gives an engraved look.
	        Rectangle textRect=new Rectangle(faceRect);
	        textRect.offset(1,1);
	        g.setTextColor(adjustBright(getBackColor(), LIGHTLIGHT));
	    	g.drawString(getText(), textRect, ContentAlignment.toTextFormat(textAlign));
			textRect.offset(-1,-1);
			g.setTextColor(adjustBright(getBackColor(), DARK));
			g.drawString(getText(), textRect, ContentAlignment.toTextFormat(textAlign));
        }
                
        g.setOpaque(opaqueState);
    }

    /**
     * Double-buffered paint: buffer must already exist, since onResize creates it. The settings of
     * the screen Graphics are copied to the buffer so subclasses draw with the same font and
     * colors. The buffer is cleared, painted by the style routine and by any registered paint
     * handlers, then copied to the screen in one drawImage.
     */
    protected void onPaint( PaintEvent pe ) {
		Graphics	gBuffer = buffer.getGraphics();

		// Copy the graphic settings from the original graphics object to maintain consistency.
		gBuffer.setBrush(pe.graphics.getBrush());
		gBuffer.setPen(pe.graphics.getPen());
		gBuffer.setBackColor(pe.graphics.getBackColor());
		gBuffer.setTextColor(pe.graphics.getTextColor());
		gBuffer.setFont(pe.graphics.getFont());
        
		// Clear the buffer.
		gBuffer.clearRect(getClientRect());
        
		// Paint the control.
        PaintEvent bufferPaintEvent = new PaintEvent(gBuffer, pe.clipRect);
        paintControl(bufferPaintEvent);
        
        // Allow any handlers to finish off...
        super.onPaint(bufferPaintEvent);
        
		gBuffer.dispose();

		// Render the buffered graphic.
		pe.graphics.drawImage(buffer, 0, 0);
    }
    
    /**
     * A pushed button takes the toggle path regardless of style; otherwise flatStyle selects the
     * routine, and an unknown value paints nothing beyond the cleared background.
     */
    private void paintControl(PaintEvent pe) {
        if(m_Pushed) {
            paintToggleStandard(pe);
        } else {
            switch(flatStyle) {
            case FlatStyle.SUPERFLAT:
                paintSuperFlat(pe);
                break;
            case FlatStyle.FLAT:
                paintFlat(pe);
                break;
            case FlatStyle.STANDARD:
                paintStandard(pe);
                break;
            case FlatStyle.TOGGLE_STANDARD:
                paintToggleStandard(pe);
                break;
            default:
                break;
            }
        }
    }

    /**
     * For the listed property IDs the button is invalidated and updated at once rather than
     * waiting for the next paint.
     */
    protected void propertyChanged(int propID) {
        super.propertyChanged(propID);
        switch( propID ) {
            
        // properties that change the appearance of the control
        case 2:
        case 5:
        case 8:
        case 10:
            invalidate();
            update();
            break;
        default:
            // do nothing
        }
    }

    public int getStyle() {
		return flatStyle;
	}

    public ImageList getImageList() {
        return imageList;
    }

    /**
     * Only invalidates; the new list's image is composed on the next drawFace.
     */
    public void setImageList(ImageList newValue) {
        imageList = newValue;
        invalidate();
    }

    public int getImageAlign() {
        return imageAlign;
    }

    /**
     * Rejects values ContentAlignment does not accept, so the bit tests in drawImage always see a
     * valid alignment.
     */
    public void setImageAlign(int newValue) {
        if (!ContentAlignment.valid(newValue)) {
            throw new WFCInvalidEnumException("value", newValue, ContentAlignment.class);
        }
        imageAlign = newValue;
        invalidate();
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int newValue) {
        if (!ContentAlignment.valid(newValue)) {
            throw new WFCInvalidEnumException("value", newValue, ContentAlignment.class);
        }
        textAlign = newValue;
        invalidate();
    }

    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * No range check: any negative index skips the image, and a too-large index depends on
     * ImageList.getImage.
     */
    public void setImageIndex(int newValue) {
        imageIndex = newValue;
        invalidate();
    }

	/**
	 * Designer metadata for the button. Property names match the getX/setX pairs in the outer
	 * class.
	 */
	public static class ClassInfo extends Control.ClassInfo {
		public static final PropertyInfo ImageIndex = new PropertyInfo(FlatBase.class, "imageIndex",
		                                                               int.class,
		                                                               new ValueEditorAttribute(ImageIndexEditor.class),
		                                                               new DefaultValueAttribute(new Integer(-1)),
		                                                               CategoryAttribute.Appearance);

		public static final PropertyInfo autoUp = new PropertyInfo(FlatBase.class, "autoUp",
																		 boolean.class,
																		 CategoryAttribute.Behavior);

		public static final PropertyInfo imageList = new PropertyInfo(FlatBase.class, "imageList",
		                                                              ImageList.class,
		                                                              CategoryAttribute.Appearance);

		public static final PropertyInfo ImageAlign = new PropertyInfo(FlatBase.class, "imageAlign",
		                                                               ContentAlignment.class,
		                                                               CategoryAttribute.Appearance);

		public static final PropertyInfo TextAlign = new PropertyInfo(FlatBase.class, "textAlign",
		                                                              ContentAlignment.class,
		                                                              CategoryAttribute.Appearance);

		public static final PropertyInfo Style = new PropertyInfo(FlatBase.class, "style",
																FlatStyle.class,
																CategoryAttribute.Appearance, 
																new DefaultValueAttribute(new Integer(FlatStyle.STANDARD)),
																new DescriptionAttribute("Display style of the button."));
  
		public static final PropertyInfo pushed = new PropertyInfo(FlatBase.class, "pushed",
																			 boolean.class,
																			 CategoryAttribute.Appearance,
																			 new DescriptionAttribute("Indicate that this button is pushed"));

		/**
		 * The event is declared against the FlatBut class even though its add and remove methods
		 * are defined in this base class.
		 */
		public static EventInfo checkedChanged = new EventInfo(FlatBut.class, "checkedChanged",
																	  EventHandler.class,
																	  new DescriptionAttribute(Sys.getString("CheckBoxOnCheckStateChangedDescr")));
  
        public void getEvents(IEvents events) {
    		super.getEvents(events);

	    	events.add(checkedChanged);
        }
    
		public void getProperties(IProperties properties) {
			super.getProperties(properties);
			properties.add(Style);
			properties.add(TextAlign);
			properties.add(ImageAlign);
			properties.add(ImageIndex);
			properties.add(imageList);
			properties.add(pushed);
			properties.add(autoUp);
		}
	}

  /**
   * Delegate.combine builds a multicast handler, so several handlers can be attached; remove
   * detaches one matching handler.
   */
  public final void addOnCheckedChanged(EventHandler value) {
    changeEvent = (EventHandler)Delegate.combine(changeEvent, value);
  }

  public final void removeOnCheckedChanged(EventHandler value) {
  	changeEvent = (EventHandler)Delegate.remove(changeEvent, value);
  }

  public boolean getPushed() {
    return m_Pushed;
  }

  /**
   * Assigning the current value does nothing, so no checkedChanged event is raised. A real change
   * is reported before the repaint.
   */
  public void setPushed(boolean newValue) {
    if(newValue != m_Pushed) {
	    // Value is different from current value.
	    m_Pushed = newValue;
	    
	    // Release the flood gate.
	    onCheckedChanged(new Event());
	    
	    // Repaint ya!
	    invalidate();
	    update();
	}
  }

	/**
	 * Handlers run synchronously on the caller's thread, with this control as the sender.
	 */
	protected void onCheckedChanged(Event e) {
		if (changeEvent != null) {
			changeEvent.invoke(this, e);
		}
	}

	private EventHandler changeEvent = null;

	/**
	 * Validates against FlatStyle before storing, so paintControl only ever sees a style that
	 * FlatStyle accepts.
	 */
	public void setStyle(int newStyle) {
		if (!FlatStyle.valid(newStyle)) {
			throw new WFCInvalidEnumException("value", newStyle, FlatStyle.class);
		}
		
		flatStyle = newStyle;
		invalidate();
	}

  public boolean getAutoUp() {
	return m_AutoUp;
  }

  public void setAutoUp(boolean newValue) {
	m_AutoUp = newValue;
  }

  /**
   * Only the toolbar style toggles. Trace: unpushed becomes pushed; pushed with autoUp true
   * becomes unpushed; pushed with autoUp false stays pushed, with no repaint and no event. The
   * event is raised only when the state actually changed.
   */
  protected void onClick(Event e) {
  		super.onClick(e);

		// toolbar style buttons toggle their pushed state
		if(flatStyle == FlatStyle.TOGGLE_STANDARD) {
			boolean updateControl = false;
			
			if(m_Pushed) {
				if(m_AutoUp) {
					m_Pushed = false;
		  			updateControl = true;
				}
			} else {
				m_Pushed = true;
				updateControl = true;
			}
			
			if(updateControl) {
				invalidate();
				update();
				onCheckedChanged(new Event());
			}
		}
	}

  /**
   * Any mouse button starts the pressed look; the click itself is raised in onMouseUp.
   */
  protected void onMouseDown(MouseEvent e) {
  		super.onMouseDown(e);

        mouseDown = true;
        invalidate();
        update();
	}

  /**
   * A click is raised only if mouseDown is still true. Dragging out of the control clears it in
   * onMouseMove, so releasing outside does not click.
   */
  protected void onMouseUp(MouseEvent e) {
  		super.onMouseUp(e);

		if(mouseDown) {
			mouseDown = false;
			invalidate();
			update();
			onClick(Event.EMPTY);
		}
	}

  /**
   * The flag is set before the base handler runs, so handlers attached to the event see the hover
   * look already painted.
   */
  protected void onMouseEnter(Event e) {
        mouseOver = true;
        invalidate();
        update();

		super.onMouseEnter(e);
	}

  protected void onMouseLeave(Event e) {
        mouseOver = false;
        invalidate();
        update();

		super.onMouseLeave(e);
	}

  /**
   * Keeps the pressed look in step with a dragged pointer. Leaving the client rectangle while
   * pressed clears mouseDown. Coming back in with any button held sets it again, so a release
   * inside still clicks.
   */
  protected void onMouseMove(MouseEvent e) {
		// Is the mouse inside my control rect?
        if(getClientRect().contains(e.x, e.y) == false) {
			// No!
			if(mouseDown) {
				// Toggle mouse state.
				mouseDown = false;
				invalidate();
		        update();
		    }
        } else {
        	// Yes!
        	if( (mouseDown == false) && (Control.getMouseButtons() != 0) ) {
				// Toggle mouse state.
				mouseDown = true;
				invalidate();
		        update();
        	}
        }
        
		super.onMouseMove(e);
	}

  /**
   * Repaints so drawFocus can show or hide the focus ring right away.
   */
  protected void onGotFocus(Event e) {
		invalidate();
		update();
  		super.onGotFocus(e);
  }

  protected void onLostFocus(Event e) {
		invalidate();
		update();
  		super.onLostFocus(e);
  }

  protected void onEnter(Event e) {
  		super.onEnter(e);
  }

  protected void onLeave(Event e) {
  		super.onLeave(e);
  }

  /**
   * Space acts like a mouse press: pressed look on key down and a click on key up. Auto-repeat
   * just repaints the same state.
   */
  protected void onKeyDown(KeyEvent e) {
  		if(e.keyData == Keys.SPACE) {
  	        mouseDown = true;
  			invalidate();
	        update();
  		}

  		super.onKeyDown(e);
  }

  protected void onKeyUp(KeyEvent e) {
  		// Checking mouseDown ensures a Space release clicks only after a matching press.
  		if(e.keyData == Keys.SPACE && mouseDown) {
  	        mouseDown = false;
  			invalidate();
	        update();
	        onClick(Event.EMPTY);
  		}

  		super.onKeyUp(e);
  }
}
