/*
 * Checks behaviour shared by the flat controls, using FlatLabel and FlatCheckBox: a label defaults
 * to the flat style and draws its text at the left, and the setters it tries throw
 * WFCInvalidEnumException on an out-of-range value while keeping their earlier value. It also
 * checks that ClassInfo publishes properties and events in a fixed order and marks hidden ones
 * with BrowsableAttribute.NO. Drawing is checked by painting through Input.paint and sampling
 * pixels. ClassInfo is read by passing lambdas as the single-method IProperties and IEvents
 * collectors.
 */
package TalmeLix;

import static TalmeLix.Input.*;
import static org.junit.Assert.*;

import com.ms.wfc.core.BrowsableAttribute;
import com.ms.wfc.core.WFCInvalidEnumException;
import com.ms.wfc.ui.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class FlatBaseTest {
	@Test
	public void labelIsFlatWithTextAtTheLeft() {
		FlatLabel label = new FlatLabel();
		label.setSize(120, 23);
		label.setText("Label");
		assertEquals(FlatStyle.FLAT, label.getStyle());
		BufferedImage image = paint(label);
		// Black text appears in columns 0 to 39, but nothing black appears from column 60 to the
		// right edge at 120.
		assertTrue(has(image, 0, 0, 40, 23, Color.BLACK));
		assertFalse(has(image, 60, 0, 120, 23, Color.BLACK));
	}

	@Test
	public void settersRejectValuesOutsideTheirEnumeration() {
		FlatCheckBox box = new FlatCheckBox();
		assertThrows(WFCInvalidEnumException.class, () -> box.setStyle(0));
		assertThrows(WFCInvalidEnumException.class, () -> box.setStyle(5));
		assertThrows(WFCInvalidEnumException.class, () -> box.setTextAlign(0x13));
		assertThrows(WFCInvalidEnumException.class, () -> box.setImageAlign(0x01));
		assertThrows(WFCInvalidEnumException.class, () -> box.setCheckAlign(0x81));
		assertThrows(WFCInvalidEnumException.class, () -> box.setCheckState(3));
		assertThrows(WFCInvalidEnumException.class, () -> box.setCheckState(-1));
		// After all the rejected calls, each getter still returns its default, so a throwing
		// setter has changed nothing.
		assertEquals(3, box.getStyle());
		assertEquals(17, box.getTextAlign());
		assertEquals(18, box.getImageAlign());
		assertEquals(17, box.getCheckAlign());
		assertEquals(0, box.getCheckState());
		// The valid values 4 and 0x44 are accepted without an exception.
		box.setStyle(4);
		box.setCheckAlign(0x44);
	}

	@Test
	public void classInfoPublishesPropertiesAndCheckedChanged() {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> events = new ArrayList<String>();
		new FlatCheckBox.ClassInfo().getProperties(p -> names.add(p.getName()));
		new FlatCheckBox.ClassInfo().getEvents(e -> events.add(e.getName()));
		// The order is checked exactly, so adding or reordering a property in ClassInfo changes
		// this list. The check box publishes checkedChanged as its only event.
		assertEquals(Arrays.asList("style", "textAlign", "imageAlign", "imageIndex", "imageList", "pushed", "autoUp",
				"checkState", "checkAlign", "checked", "threeState", "autoCheck"), names);
		assertEquals(Arrays.asList("checkedChanged"), events);

		ArrayList<Boolean> hidden = new ArrayList<Boolean>();
		new FlatLabel.ClassInfo().getProperties(p -> hidden.add(Arrays.asList(p.getAttributes()).contains(BrowsableAttribute.NO)));
		// FlatLabel publishes eight properties, and only the last one carries
		// BrowsableAttribute.NO.
		assertEquals(Arrays.asList(false, false, false, false, false, false, false, true), hidden);
	}
}
