/*
 * Each test starts the applet afresh through AppletHarness, works the design fields, fin
 * checkboxes, engine list and body diameter scrollbar as a user would, then checks the rocket and
 * the three readouts. Readouts that a repaint brings are awaited with changed, which polls until
 * the text differs; other state is read at once, since onEdt waits for the handler to finish.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.AdjustmentEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* The design job: dimensions and fin count change the rocket and its
 * center of gravity, center of pressure and mass.
 */
public class DesignTest {
	AppletHarness h;
	Test0011 a;

	@Before
	public void start() throws Exception {
		h = new AppletHarness();
		a = h.applet;
	}

	@After
	public void stop() throws Exception {
		h.close();
	}

	@Test
	public void dimensionsAndFinCountChangeTheFigures() throws Exception {
		// The default rocket's readouts: cg and cp in cm, mass in grams.
		assertEquals("19.8", a.cgfld.getText());
		assertEquals("14.0", a.cpfld.getText());
		assertEquals("64.2", a.mfld.getText());

		h.enter(a.blfld, "40");
		// Waiting for a text other than 19.8 makes the greater-than check compare a new value, not
		// the old one.
		String cg = AppletHarness.changed(a.cgfld, "19.8");
		assertTrue(Double.parseDouble(cg) > 19.8);
		assertEquals(40.0, a.rocketpic.rocket.bodylength, 0);

		String cp = a.cpfld.getText();
		h.enter(a.fwfld, "8");
		assertTrue(Double.parseDouble(AppletHarness.changed(a.cpfld, cp)) < Double.parseDouble(cp));

		cp = a.cpfld.getText();
		h.check(a.threefinbox);
		AppletHarness.changed(a.cpfld, cp);
		assertEquals(3, a.rocketpic.rocket.finnumber);
		assertFalse(a.fourfinbox.getState());
	}

	@Test
	public void finLengthIsClampedAndBadTextRestored() throws Exception {
		// Fin height is entered first; with it at 5, a fin length of 50 is pulled back to 28.
		h.enter(a.fhfld, "5");
		h.enter(a.flfld, "50");
		assertEquals("28.0", a.flfld.getText());
		assertEquals(28.0, a.rocketpic.rocket.finlength, 0);

		// Text that doesn't parse puts back the body length held before, 33.0, and leaves the
		// rocket unchanged.
		h.enter(a.blfld, "abc");
		assertEquals("33.0", a.blfld.getText());
		assertEquals(33.0, a.rocketpic.rocket.bodylength, 0);
	}

	@Test
	public void bodyDiameterKeepsOnlyEnginesThatFitInTheList() throws Exception {
		h.choose(a.elst, "1/2A6-2");
		h.enter(a.bwfld, "1.5");
		assertEquals(1, a.elst.getItemCount());
		h.enter(a.bwfld, "2");
		assertEquals(9, a.elst.getItemCount());

		// The test expects the list to hold 12 engines, ending in D12-7, at this position, and
		// only one engine at the maximum, where the diameter reads 1.4.
		drag(a.bwmod - 30);
		assertEquals(12, a.elst.getItemCount());
		assertEquals("D12-7", a.elst.getItem(11));
		drag(a.bwadj.getMaximum());
		assertEquals("1.4", a.bwfld.getText());
		assertEquals(1, a.elst.getItemCount());
	}

	/* Drags the body diameter scrollbar to a position. */
	void drag(int position) throws Exception {
		// setValue alone does not notify the scrollbar's listeners, so an AdjustmentEvent carrying
		// the new value is dispatched by hand, as a TRACK drag would send it.
		AppletHarness.onEdt(() -> {
			a.bwadj.setValue(position);
			a.bwadj.dispatchEvent(new AdjustmentEvent(a.bwadj, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
					AdjustmentEvent.TRACK, a.bwadj.getValue()));
		});
	}
}
