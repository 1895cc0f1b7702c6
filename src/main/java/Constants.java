 /* This class is a bunch of constants that define the 
  * physical characteristics of the environment, including
  * pixels per centimeter and meter, material densities, and the
  * presets for engine characteristics such as thrust, burn time
  * and delay.
  */
 class Constants {
 	
 		// resolution of lengths onscreen.
 		static double dpicpixpercm=10; 
 		static double lpicpixpercm=1;
 		static double lpicpixperm=25;
 		static double lpicmperinc = 5.0;
 		static double lrodlength = 110;
 		
 		static double deltat = .045; // time step in seconds
 		
 		static double cmperinch=2.54;
 		static double pi = 3.14159265358979323846;
 		/**
 		 * Converts degrees to radians; 30 degrees gives about 0.5236, whose cosine (about 0.866)
 		 * sets the 3-fin skew in RocketParams.
 		 */
 		static double radiansperdegree = 2*pi/360.0;
 		
 		static double bodytubethickness = .25; // 0.25 cm
 		static int rocketfinalheight = 175; //pixels from bottom. (max allowed height.)
 		
 		static int identcircwidth = 16;
 		
 		/**
 		 * Densities times volumes in cubic cm give grams, since calccg adds them to engine mass in
 		 * g before dividing by 1000.
 		 */
 		static double balsadensity = 0.1281;
 		static double plasticdensity = 1.049;
 		static double hollowplasticdensity = 0.1121;
 		static double bodytubedensity = 0.6887;
 		
 		//
 		// Motor presets. Constructor arguments:
 		// (name, width, length, mass, avthrust1, avthrust2, burntime1, totalburntime, delaytime)
 		//
 		static Engine HA62 = new Engine("1/2A6-2", 1.30, 4.50, 2.0, 6.0, 0, 0.2, .21, 2.0);
 		// all the following times: *about*.
 		static Engine A83 = new Engine("A8-3", 1.8, 7.0, 3.3, 10.00, 0, 0.25, .26, 3.0);
 		/**
 		 * Each preset is one shared instance, so changing a field of it changes it for every
 		 * rocket holding it.
 		 */
 		static Engine A85 = new Engine("A8-5", 1.8, 7.0, 3.3, 10.00, 0, 0.25, .26, 5.0);
 		static Engine B62 = new Engine("B6-2", 1.8, 7.0, 5.6, 25.0, 6.0, 0.4, .85, 2.0);
 		static Engine B64 = new Engine("B6-4", 1.8, 7.0, 5.6, 25.0, 6.0, 0.4, .85, 4.0);
 		static Engine B66 = new Engine("B6-6", 1.8, 7.0, 5.6, 25.0, 6.0, 0.4, .85, 6.0);
 		static Engine C63 = new Engine("C6-3", 1.8, 7.0, 10.8, 25.0, 6.0, 0.4, 1.7, 3.0);
 		static Engine C65 = new Engine("C6-5", 1.8, 7.0, 10.8, 25.0, 6.0, 0.4, 1.7, 5.0);
 		static Engine C67 = new Engine("C6-7", 1.8, 7.0, 10.8, 25.0, 6.0, 0.4, 1.7, 7.0);
 		static Engine D123 = new Engine("D12-3", 2.4, 7.0, 21.1, 24.0, 10.0, 0.6, 1.75, 3.0);
 		static Engine D125 = new Engine("D12-5", 2.4, 7.0, 21.1, 24.0, 10.0, 0.6, 1.75, 5.0);
 		static Engine D127 = new Engine("D12-7", 2.4, 7.0, 21.1, 24.0, 10.0, 0.6, 1.75, 7.0);
 		
 }
