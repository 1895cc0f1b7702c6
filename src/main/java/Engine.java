/**
 * Plain data holder; its fields stay mutable after construction.
 */
class Engine{
	 String name;        // such as "A8-3"
	 double width;
	 /**
	  * Length is in cm: calccg takes length/2 as the motor's centre height above the rocket
	  * bottom.
	  */
	 double length;
	 double mass;     // mass of a single engine in g
	 double avthrust1; // avg thrust in Newtons
	 double avthrust2; // avg thrust in Newtons
	 double burntime1; // burntime of 1st half of thrust
	 double totalburntime; // actual total burntime of engine
	 double delaytime;
	
	 // constructor.
	 Engine(String name, double width, double length, double mass, double thrust1, double thrust2, double burntime1, double totalburntime, double delaytime) {
		 this.name = name;
		 this.width = width;
		 this.length = length;
		 this.mass = mass;
		 this.avthrust1 = thrust1;
		 this.avthrust2 = thrust2;
		 this.burntime1 = burntime1;
		 this.totalburntime = totalburntime;
		 this.delaytime = delaytime;
	 }

}
