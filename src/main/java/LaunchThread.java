import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.TextField;

/* This thread runs the flight: it counts down, steps the launch
 * picture (each paint of a calculating LaunchCanvas is one time step),
 * fills in the time, velocity and altitude fields and plays the sounds.
 */
class LaunchThread extends Thread {
	LaunchCanvas launchpic;
	TextField timefld;
	TextField velocityfld;
	TextField maxaltfld;
	boolean pause;
	int percentrealtime; // 100 is real time
	AudioClip burnclip;
	AudioClip[] thudclips;
	
	// Constructor.
	public LaunchThread(RocketParams rocket, int launchangle, double windvelocity, int percentrealtime, AudioClip burnclip, AudioClip[] thudclips) {
		launchpic = new LaunchCanvas(rocket, launchangle, windvelocity);
		timefld = new TextField(6);
		velocityfld = new TextField(6);
		maxaltfld = new TextField(6);
		this.percentrealtime = percentrealtime;
		this.burnclip = burnclip;
		this.thudclips = thudclips;
	}
	
	public void run() {
		int countdownms = 0;
		long lasttick = System.currentTimeMillis();
		boolean burning = false;
		boolean landed = false;
		while (true) {
			// Time step length in ms, at the chosen percentage of real time.
			int ms = (int)(Constants.deltat*1000*100/percentrealtime);
			long tick = System.currentTimeMillis();
			// A flight runs once a launch is begun, unpaused, until the rocket
			// is parked below the ground.
			boolean flying = !pause && launchpic.launchphase != 0 && launchpic.altitude > -.1;
			if (flying && launchpic.timeelapsed == 0 && !launchpic.calculate) {
				// Countdown: T - 3, T - 2 and T - 1, a second apart, then lift-off.
				if (launchpic.currentcountdownnumber < 0)
					countdownms = 0;
				else countdownms += tick - lasttick;
				launchpic.currentcountdownnumber = 3 - countdownms/1000;
				flying = launchpic.currentcountdownnumber <= 0;
				if (flying)
					launchpic.currentcountdownnumber = -1;
			}
			launchpic.calculate = flying;
			lasttick = tick;
			
			// The motor is heard while it burns.
			if (burning != (flying && launchpic.launchphase == 1)) {
				burning = !burning;
				if (burning)
					burnclip.loop();
				else burnclip.stop();
			}
			// One of the landing sounds plays once the rocket is down.
			if (landed != (launchpic.launchphase != 0 && launchpic.altitude <= -.1)) {
				landed = !landed;
				if (landed)
					thudclips[(int)(Math.random()*thudclips.length)].play();
			}
			
			timefld.setText(Double.toString(launchpic.roundtotenths(launchpic.timeelapsed)));
			velocityfld.setText(Double.toString(launchpic.roundtotenths(launchpic.lastyvelocity)));
			maxaltfld.setText(Double.toString(launchpic.roundtotenths(launchpic.maxaltitude)));
			// The picture is painted on the event thread before the next tick looks
			// at it, so no time step is taken after the rocket is down.
			try {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						if (launchpic.isShowing()) {
							Graphics g = launchpic.getGraphics();
							launchpic.paint(g);
							g.dispose();
						}
					}
				});
				sleep(ms);
			} catch (Exception e) {}
		}
	}
	
// end of class
}
