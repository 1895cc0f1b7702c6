/*
 * Each test opens the materials page and waits for the nose cone list to show. mass waits for the
 * mass readout to move off a given text and parses it, so each check compares values before and
 * after a change.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* The materials job: materials, engine and payload change the mass. */
public class MaterialsTest {
	AppletHarness h;
	Test0011 a;

	@Before
	public void start() throws Exception {
		h = new AppletHarness();
		a = h.applet;
		h.click(a.materials);
		AppletHarness.waitfor(() -> a.ncmlst.isShowing(), 5);
	}

	@After
	public void stop() throws Exception {
		h.close();
	}

	double mass(String old) throws Exception {
		return Double.parseDouble(AppletHarness.changed(a.mfld, old));
	}

	@Test
	public void materialsEngineAndPayloadChangeTheMass() throws Exception {
		assertFalse(a.blfld.isShowing());
		String m = a.mfld.getText();
		h.choose(a.ncmlst, "hollow plastic");
		assertTrue(mass(m) < Double.parseDouble(m));
		m = a.mfld.getText();
		h.choose(a.fmlst, "1/4\" plastic");
		assertTrue(mass(m) > Double.parseDouble(m));
		m = a.mfld.getText();
		h.choose(a.elst, "D12-3");
		// Going from the default engine to D12-3 adds 21.1 g and takes away 3.3 g; both readouts
		// are rounded to tenths, so 0.11 allows for their rounding.
		assertEquals(Double.parseDouble(m) + 21.1 - 3.3, mass(m), 0.11);
		m = a.mfld.getText();
		h.enter(a.rpmassfld, "100");
		// A payload of 100 is expected to raise the mass by 85 g, not 100.
		assertEquals(Double.parseDouble(m) + 85, mass(m), 0.11);
		// 600 is over the limit and comes back as 500.0.
		h.enter(a.rpmassfld, "600");
		assertEquals("500.0", a.rpmassfld.getText());
		assertEquals(500, a.rocketpic.rocket.recpaymass, 0);

		h.click(a.design);
		AppletHarness.waitfor(() -> a.blfld.isShowing(), 5);
	}

	@Test
	public void customDensityIsClampedAndBadTextReturnsToBalsa() throws Exception {
		h.choose(a.ncmlst, "custom");
		// Only the custom choice makes the density field editable.
		assertTrue(a.ncmcustfld.isEditable());
		String m = a.mfld.getText();
		h.enter(a.ncmcustfld, "500");
		assertEquals("100.0", a.ncmcustfld.getText());
		assertEquals(100.0, a.rocketpic.rocket.noseconedensity, 0);
		AppletHarness.changed(a.mfld, m);

		h.choose(a.fmlst, "1/8\" custom");
		// 0 is raised to the lowest allowed density, 0.001.
		h.enter(a.fmcustfld, "0");
		assertEquals("0.001", a.fmcustfld.getText());
		// Text that doesn't parse returns the fins to 1/8" balsa and locks the field again.
		h.enter(a.fmcustfld, "heavy");
		assertEquals("1/8\" balsa", a.fmlst.getSelectedItem());
		assertFalse(a.fmcustfld.isEditable());
		// Density times thickness: balsa density times 0.125 inch, turned into cm.
		assertEquals(Constants.balsadensity*.125*Constants.cmperinch, a.rocketpic.rocket.findensitythickness, 0);
	}
}
