/*
 * Each test opens the flight phase, waits until the launch picture is showing and enters 1000 as
 * the speed. fly presses Launch and waits through three states in turn: countdown at 3, elapsed
 * time started, then the rocket below ground with stepping stopped. Tests then read LaunchCanvas
 * fields directly, LaunchThread's text fields and the harness's counting clips.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* The flight job: countdown, flight, landing, readouts and sound, with
 * pause, resume and reset, at ten times real time.
 */
public class FlightTest {
	AppletHarness h;
	Test0011 a;
	LaunchCanvas pic;

	@Before
	public void start() throws Exception {
		h = new AppletHarness();
		a = h.applet;
		pic = a.launchthrd.launchpic;
		h.click(a.fpbutton);
		AppletHarness.waitfor(() -> pic.isShowing(), 5);
		h.enter(a.speedfld, "1000");
	}

	@After
	public void stop() throws Exception {
		h.close();
	}

	/* Begins a launch and waits for the rocket to come down. */
	void fly() throws Exception {
		h.click(a.launchbutton);
		// LaunchThread sets the number to 3 on the first countdown tick; the countdown runs on
		// wall-clock time, not the speed setting, so it lasts about three seconds at any speed.
		AppletHarness.waitfor(() -> pic.currentcountdownnumber == 3, 5);
		AppletHarness.waitfor(() -> pic.timeelapsed > 0, 5);
		// calculate goes false once altitude reaches -.1 or below, so this waits until
		// LaunchThread takes no more steps.
		AppletHarness.waitfor(() -> pic.altitude < -.05 && !pic.calculate, 30);
	}

	@Test
	public void defaultRocketTouchesDownUnderItsChute() throws Exception {
		fly();
		// Going by the test names, 3 is a landing under the chute, -1 a tumble and 2 a crash.
		assertEquals(3, pic.launchphase);
		assertEquals(24, pic.timeelapsed, 1);
		assertEquals(60, pic.maxaltitude, 2);
		// LaunchThread writes the fields before painting a step, so they trail the canvas by one
		// tick and are awaited.
		AppletHarness.waitfor(() -> a.launchthrd.timefld.getText().equals(Double.toString(pic.roundtotenths(pic.timeelapsed))), 2);
		assertEquals(Double.toString(pic.roundtotenths(pic.maxaltitude)), a.launchthrd.maxaltfld.getText());

		AppletHarness.Clip burn = h.clips.get("thrusters.au");
		// loop runs only when burning turns true, which the test expects just once per flight.
		assertEquals(1, burn.loops);
		assertTrue(burn.stops >= 1);
		// One of the three landing clips is chosen at random, so their plays are summed.
		AppletHarness.waitfor(() -> h.clips.get("1-metallic.au").plays + h.clips.get("2-metallic.au").plays
				+ h.clips.get("3-metallic.au").plays == 1, 2);
	}

	@Test
	public void unstableRocketTumblesAndHeavyRocketCrashes() throws Exception {
		h.click(a.dpbutton);
		h.choose(a.elst, "D12-3");
		h.enter(a.flfld, "4");
		h.enter(a.fhfld, "25");
		h.enter(a.fwfld, "2");
		// With cg below cp, the rocket is expected to tumble.
		AppletHarness.waitfor(() -> a.rocketpic.rocket.cg < a.rocketpic.rocket.cp, 5);
		h.click(a.fpbutton);
		fly();
		assertEquals(-1, pic.launchphase);

		h.click(a.dpbutton);
		h.enter(a.fhfld, "0");
		h.enter(a.flfld, "10");
		h.enter(a.fwfld, "4");
		h.choose(a.elst, "D12-7");
		h.enter(a.rpmassfld, "500");
		AppletHarness.waitfor(() -> a.rocketpic.rocket.mass > .5, 5);
		h.click(a.fpbutton);
		fly();
		assertEquals(2, pic.launchphase);
	}

	@Test
	public void angleAndWindAreSetBeforeLaunchPauseHoldsAndResetReturns() throws Exception {
		h.enter(a.lafld, "75");
		h.enter(a.wvfld, "10");
		assertEquals(75, pic.launchangle);
		h.click(a.launchbutton);
		AppletHarness.waitfor(() -> pic.timeelapsed > 1, 10);
		// Once flying, a new angle is refused and the field shows 75.0 again.
		h.enter(a.lafld, "60");
		assertEquals("75.0", a.lafld.getText());
		assertEquals(10, pic.windvelocity, 0);
		assertTrue(pic.xdist > 0);
		h.click(a.pasresbutton);
		assertEquals("Resume", a.pasresbutton.getLabel());
		// The pause lets the current tick finish before held is read; the later 500 ms then must
		// add no time.
		Thread.sleep(100);
		double held = pic.timeelapsed;
		Thread.sleep(500);
		assertEquals(held, pic.timeelapsed, 0);
		assertTrue(h.clips.get("thrusters.au").stops >= 1);

		h.click(a.pasresbutton);
		AppletHarness.waitfor(() -> pic.timeelapsed > held, 2);

		h.click(a.resetbutton);
		AppletHarness.waitfor(() -> a.launchthrd.timefld.getText().equals("0.0"), 2);
		// The extra wait lets a tick run after the reset, showing the flight did not start again.
		Thread.sleep(200);
		assertEquals(0, pic.launchphase);
		assertEquals(0, pic.timeelapsed, 0);
	}
}
