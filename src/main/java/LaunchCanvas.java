/*
 * Animates a model-rocket flight on an AWT canvas, where each paint call advances the physics by
 * one time step and redraws a 500 by 350 off-screen frame. paint switches on launchphase, a small
 * state machine (0 pad and countdown, 1 powered climb, 2 coast, 3 parachute descent, -1 unstable
 * tumble) whose cases move the flight on by assigning launchphase. calcdistance splits each step
 * into 100 substeps that call calcaltitude then calcxdist, which integrate into shared fields such
 * as altitude, xdist, both velocities, maxaltitude and timeelapsed. paintrocket and
 * paintsplitrocket draw the rocket from RocketParams sizes, and paintaltitude and paintdistance
 * draw scrolling metre scales. paint reads calculate and currentcountdownnumber, which nothing in
 * this class sets beyond their starting values, and initialize puts every physics field back to
 * its launch value.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

//******************************************************************************
 class LaunchCanvas extends Canvas 
//******************************************************************************
 {
 /**
  * While false and timeelapsed is nonzero, paint returns at once; while false at time zero, paint
  * shows the pad and countdown scene.
  */
 boolean calculate = false;
 RocketParams rocket;
 /**
  * Read by paint's switch (-1 unstable, 0 countdown, 1 powered, 2 coasting, 3 parachute);
  * calcdistance, calcaltitude and calcxdist also use it to pick drag and radius.
  */
 int launchphase;
 /**
  * Straight-line distance from the launch point, recomputed from altitude and xdist after every
  * substep.
  */
 double distance;
 /**
  * Simulated seconds; calcdistance adds deltat/100 per substep, and the unstable case adds another
  * whole deltat per frame.
  */
 double timeelapsed;
 /**
  * Rod angle in degrees from horizontal, used for the rod, the pad pose and the tip-over formula
  * in phase 2.
  */
 int launchangle;
 /**
  * Seeds the horizontal velocity at launch and again when the parachute opens.
  */
 double windvelocity;
 /**
  * Heading in degrees, 0 to 359, where 90 is straight up and 270 straight down; paintrocket splits
  * it into quadrant and remainder.
  */
 int tilt;
 /**
  * Screen y of the ground line; pixel heights are subtracted from it because screen y grows
  * downward.
  */
 int bottom;
 int top;
 int initbodydistfromleft; // constant 
 int bodydistfromleft; // dist from left-hand edge tube is at
 /**
  * Positive upward in calcaltitude, but the unstable descent steps in paint treat positive as
  * downward.
  */
 double lastyvelocity; //initial velocity also
 double altitude; //initial altitude also
 double lastxvelocity; //initial x velocity
 double xdist; //initial x distance
 /**
  * Set to the altitude whenever a substep climbs, so paint treats altitude >= maxaltitude as still
  * ascending.
  */
 double maxaltitude;
 /**
  * Drag coefficient before the parachute opens; calcdistance swaps in 1.7 during phase 3.
  */
 double co_o_drag;
 /**
  * Shown as T - n on the pad; a negative value hides the label.
  */
 int currentcountdownnumber;


//_____________________________________________________________________________
  public LaunchCanvas(RocketParams r, int angle, double wind)
//_____________________________________________________________________________
  {
  rocket = r;
  launchangle = angle;
  // Ground at y 315 leaves a 35 px strip at the foot of the 350 px frame for the ground band and
  // distance labels.
  bottom = 315;
  top = 10;
  co_o_drag = .7;
  windvelocity = wind;
  // initialize builds the launch x from rocket sizes, so rocket must be assigned before this call.
  initialize();
  }

//_____________________________________________________________________________
  public void initialize()
// This initializes all the physics things
//_____________________________________________________________________________
  {
  // Launch x is a 25 px margin plus body and fin width, each truncated to whole pixels separately;
  // 2.5 cm and 3 cm at 1 px/cm give 25 + 2 + 3 = 30.
  initbodydistfromleft = 25 +
    (int)(rocket.bodywidth*Constants.lpicpixpercm) +
    (int)(rocket.finwidth*Constants.lpicpixpercm);
  bodydistfromleft = initbodydistfromleft;
  // Every flight restarts on the pad in phase 0.
  launchphase = 0;
  distance = 0.0;
  timeelapsed = 0.0;
  maxaltitude = 0.0;
  // The rocket starts aimed along the rod.
  tilt = launchangle;
  xdist = 0.0;
  altitude = 0.0;
  lastyvelocity = 0.0;
  // Wind becomes the starting horizontal speed through a fixed factor; phase 2 reapplies the same
  // factor when the parachute opens.
  lastxvelocity = windvelocity * .4809066666666667;
  currentcountdownnumber = -1;
  }//end initialize

//_____________________________________________________________________________
  public void update(Graphics g)
//_____________________________________________________________________________
  {
  // Calls paint directly instead of AWT's default update, which clears the canvas first; paint
  // copies a whole off-screen frame anyway.
  paint(g);
  }//end update

//_____________________________________________________________________________
  public double roundtotenths(double n)
// Takes a double, shifts its decimal point one place to the right, rounds it,
// and then shifts its decimal point one place to the left.
//_____________________________________________________________________________
  {
  double num;
  // Example: 3.46 becomes 34.6, rounds to 35 and returns 3.5; halves round up, so -0.25 gives
  // -0.2.
  num = Math.round(n*10.0);
  return num/10.0;
  }//end roundtotenths



//------------------------------------------------------------------------------
  public void paint(Graphics g)
//------------------------------------------------------------------------------
  {
  // Kept so the countdown case can put back the phase it overwrites when not calculating.
  int phase = launchphase;
  // Returning here skips both the physics step and the redraw, so a stopped flight does not
  // advance.
  if(calculate == false && timeelapsed != 0)
  {
  // Don't update if not calculating and not at start
	return;
  }
  // Before a run (time zero, not calculating) the pad scene is forced; case 0 restores the saved
  // phase.
  if(calculate == false)
  launchphase = 0;
  // A new 500 by 350 image each frame; everything is drawn into gr and copied to the screen by one
  // drawImage at the end.
  Image im = createImage(500,350);
  Graphics gr = im.getGraphics();

  // Physics runs before drawing: phase 1 integrates with thrust, phases 2 and 3 without; phases 0
  // and -1 are not stepped here, and -1 does its own updates below.
  if(launchphase > 0)
  if(launchphase == 1)
  calcdistance(1);
  else
  calcdistance(0);

    switch(launchphase){
//-----------------------------------------------
//---------------------UNSTABLE FLIGHT-----------
//-----------------------------------------------

  case -1:
  {
      // The unstable phase moves the clock a full step here on top of any calcdistance call
      // further down.
      timeelapsed += Constants.deltat;

    // Below the rocket's fixed screen height the ground stays at bottom and the rocket climbs the
    // screen; above it, the next block scrolls the ground instead.
    if(altitude * Constants.lpicpixperm < Constants.rocketfinalheight)
	 {
	   // Sets bodydistfromleft to about initbodydistfromleft plus xdist in pixels, e.g. 30 plus
	   // 12.4 px gives 42. The 225 cap is tested before the jump, so one step can pass 225; after
	   // that the rocket holds its screen x.
	   if(maxaltitude <= altitude && xdist > 0 && bodydistfromleft < 225) //adjust bodydistfromleft ONLY if ascending AND xdist > 0
         bodydistfromleft = bodydistfromleft + (int)Math.round(xdist 
           *Constants.lpicpixperm + initbodydistfromleft - bodydistfromleft);

    // Draw Launch Rod
    int rodAdjBuff;
    // The rod stays at the launch x while the rocket's screen move has kept pace with xdist;
    // otherwise it is placed xdist pixels left of the rocket so it scrolls with the view.
    if(Math.floor(xdist*Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft && xdist > 0)
    {
    rodAdjBuff = initbodydistfromleft+2;
    }
    else
    {
    rodAdjBuff = bodydistfromleft + 2 - (int)(xdist
    *Constants.lpicpixperm);
    }
 	  gr.setColor(Color.black);
    // Rod length in centimetres is scaled to pixels and laid along launchangle; the y end is
    // subtracted because screen y grows downward.
    gr.drawLine(rodAdjBuff,bottom,
	              rodAdjBuff+
	              (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	              *Math.cos(launchangle*Constants.radiansperdegree)),
	              bottom - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	              *Math.sin(launchangle*Constants.radiansperdegree))));
	  //draw ground
	  gr.setColor(Color.green.darker());
	  // The ground band is 400 px wide and 50 px tall from the ground line, clipped by the 350 px
	  // frame.
	  gr.fillRect(0,bottom,400,50);
	}//end if
    // Between the fixed rocket height and 350 px the pad is still visible but shifted down by
    // groundshift; past 350 px no ground is drawn.
    if (altitude * Constants.lpicpixperm >= Constants.rocketfinalheight
    && altitude*Constants.lpicpixperm <= 350)
    {
    int rodAdjBuff;
    if(Math.floor(xdist *Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft && xdist > 0)
      {
      rodAdjBuff = initbodydistfromleft+2;
      }
    else
      {
      rodAdjBuff = bodydistfromleft + 2 - (int)(xdist *Constants.lpicpixperm);
      }
    // the ground scrolls down once the rocket reaches its final screen height
    int groundshift = (int)Math.round(Constants.lpicpixperm * altitude)
	  - Constants.rocketfinalheight;
    gr.setColor(Color.black);
    gr.drawLine(rodAdjBuff,bottom+groundshift,
    rodAdjBuff + (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.cos(launchangle*Constants.radiansperdegree)),
	bottom + groundshift - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.sin(launchangle*Constants.radiansperdegree))));
	//draw ground
	gr.setColor(Color.green.darker());
	gr.fillRect(0,bottom+groundshift,400,50);
    }
	// While low, climbing, and either just launched or already airborne, the tumble uses an
	// ordinary powered step; otherwise the rocket pitches over by one degree per frame.
	if(altitude * Constants.lpicpixperm < Constants.rocketfinalheight && altitude >= maxaltitude
	&& (timeelapsed < .1 || maxaltitude > 0))
	  calcdistance(1);
	 else{
    // Tilt counts down from launchangle through 0, wraps to 359 and stops at 270; starting from 80
    // that takes 80 + 1 + 89 = 170 frames.
    if(tilt != 270){
    tilt--;
    if(tilt == -1)
    	tilt = 359;
    // Headings below 270 still use calcdistance with thrust; from 359 down to 270 the nose points
    // below horizontal and this fall step takes over.
    if(tilt < 270)
	  calcdistance(1);
	 else{
	 // For headings from 270 to 359 the sine is negative, so negating it gives a weight in (0, 1]
	 // that is 1 when pointing straight down.
	 double sinalpha =  -1 * Math.sin(Constants.radiansperdegree * tilt);
    // Here lastyvelocity counts downward: thrust and gravity both add to it, drag subtracts, and
    // altitude falls by the vertical share of it.
    lastyvelocity =
	    ( rocket.mass * lastyvelocity
	      + Constants.deltat
	      * (sinalpha * rocket.engine.avthrust2
	      +  9.8 * rocket.mass
	      - sinalpha * .7 * .5 * (1.22) * lastyvelocity * lastyvelocity
			 *(Constants.pi *(rocket.bodywidth
			                  /(200))
			    *(rocket.bodywidth / 200))))
	    /       rocket.mass;
    altitude = altitude - (sinalpha*lastyvelocity*(Constants.deltat));      
  }//end else
   // Each pitch frame also moves the rocket one pixel's worth of metres to the right, and one
   // screen pixel until the 225 cap.
   xdist = xdist + 1/Constants.lpicpixperm;
    if(bodydistfromleft < 225)
    bodydistfromleft++;
}
	  // Pointing straight down, a full-weight fall step runs; .427 equals .7 × .5 × 1.22, the drag
	  // product above with the sine at 1. On the frame tilt first reaches 270, both this step and
	  // the one above run.
	  if(tilt == 270){
   lastyvelocity =
    (rocket.mass * lastyvelocity
   	 + Constants.deltat
   	 * (rocket.engine.avthrust2
   	 +  9.8 * rocket.mass
   		 - .427 * lastyvelocity
   		 *lastyvelocity
   		 *(Constants.pi * (rocket.bodywidth
   		 /(200))
   		 *(rocket.bodywidth / 200))))
   	/       rocket.mass;
    altitude =  altitude - lastyvelocity*(Constants.deltat);
	}
   // Pinning altitude just below -.1 keeps this test true, so the message is redrawn on every
   // later frame.
   if( altitude <= -.1 )
	 {
	  gr.setColor(Color.black);
	  gr.drawString("Your Rocket Was Unstable!!!",25,80);
	   altitude = -.11;
	 }
	}//end else
   
    // Paint Rocket
     int bodybuffer;
    // The rocket's pixel height is capped at rocketfinalheight; above that the view scrolls
    // instead.
    if(altitude*Constants.lpicpixperm < Constants.rocketfinalheight)
	    bodybuffer = (int)Math.round(altitude*Constants.lpicpixperm);
	else
	    bodybuffer = Constants.rocketfinalheight;
    // tilt/90 + 1 is the quadrant and tilt%90 the angle inside it, e.g. 300 gives quadrant 4 and
    // 30; the final 1 draws the exhaust flame.
    paintrocket(gr, bodydistfromleft,  bodybuffer,tilt/90 + 1,tilt%90,1);

    break;
  }

//-----------------------------------------------
//---------------------COUNTDOWN-----------------
//-----------------------------------------------

  case 0:
  {
  // On the pad: height 0, pose from launchangle, no flame; after initialize bodydistfromleft
  // equals the launch x.
  paintrocket(gr,bodydistfromleft,0,launchangle/90 + 1,launchangle%90,0);

  // Draw Launch Rod
  gr.setColor(Color.black);
  gr.drawLine(initbodydistfromleft+2,bottom,
	initbodydistfromleft+2 +
	(int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.cos(launchangle
	*Constants.radiansperdegree))
	,bottom - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.sin(launchangle*Constants.radiansperdegree))));
  
  //draw earth
  gr.setColor(Color.green.darker());
  gr.fillRect(0,bottom,400,50);
  //draw countdown numerals
  if(currentcountdownnumber >= 0){
  Font activefont = gr.getFont();
  gr.setFont(new Font(activefont.getName(), Font.BOLD, 50));
  Color countdowncolor = Color.red;
  // Red is darkened once per count above 1, so T - 3 is darkened twice while T - 1 and T - 0 stay
  // bright red.
  for(int i = 0; i < currentcountdownnumber-1; i++)
  countdowncolor = countdowncolor.darker();
  gr.setColor(countdowncolor);
  gr.drawString("T - "+currentcountdownnumber,40,100);
  // Restoring the font keeps the scale labels drawn after the switch at normal size.
  gr.setFont(activefont);
  }
  // Undoes the forced phase 0 from the top of paint.
  if(calculate == false)
  launchphase = phase;
  break; // *********************** break **********************
  }
//-----------------------------------------------
//---------------------POWERED ASCENT------------
//-----------------------------------------------


  case 1:
  {
  // The ground clamp in calcaltitude can leave altitude at -.01; zero keeps the next step and the
  // drawing at ground level.
  if (altitude < 0)
    {
    altitude = 0.0;
    }
  // Paint Rocket Phase 1
  int bodybuffer;

  // Adjust Body Dist from Left
    if(altitude*Constants.lpicpixperm <Constants.rocketfinalheight)
    {
    // Screen x follows xdist until the 225 cap; the sum works out to initbodydistfromleft plus
    // xdist in pixels.
    if(xdist > 0 && bodydistfromleft < 225)
    bodydistfromleft += (int)Math.round(xdist *Constants.lpicpixperm  + initbodydistfromleft - bodydistfromleft);
    // update bodydistfromleft ONLY if xdist > 0

    bodybuffer = (int)Math.round(altitude*Constants.lpicpixperm);

    // Draw Launch Rod
   int rodAdjBuff;
    if(Math.floor(xdist *Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft && xdist > 0)
      {
      rodAdjBuff = initbodydistfromleft+2;
      }
    else
      {
      rodAdjBuff = bodydistfromleft + 2 - (int)(xdist *Constants.lpicpixperm);
      }
    gr.setColor(Color.black);

    //on the floor
    gr.drawLine(rodAdjBuff,
	    bottom,
	    rodAdjBuff + (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm*
	    Math.cos(launchangle*Constants.radiansperdegree)),
	    bottom - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm*
      Math.sin(launchangle*Constants.radiansperdegree))));
   
    //draw ground
   gr.setColor(Color.green.darker());
   gr.fillRect(0,bottom,400,50);
    } 
    else
    {
    bodybuffer = Constants.rocketfinalheight;
    }
    paintrocket(gr, bodydistfromleft, bodybuffer,tilt/90 + 1,tilt%90,1);
    // Unlike phases -1, 2 and 3, the scrolled pad is drawn here only while still climbing.
    if (altitude * Constants.lpicpixperm >= Constants.rocketfinalheight
    && altitude*Constants.lpicpixperm <= 350 && altitude >= maxaltitude)
    {
    int rodAdjBuff;
    if(Math.floor(xdist *Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft &&
      xdist > 0)
      {
      rodAdjBuff = initbodydistfromleft+2;
      }
    else
      {
      rodAdjBuff = bodydistfromleft + 2 - (int)(xdist *Constants.lpicpixperm);
      }
	// the ground scrolls down once the rocket reaches its final screen height
	int groundshift = (int)Math.round(Constants.lpicpixperm * altitude) - Constants.rocketfinalheight;
	gr.setColor(Color.black);
	gr.drawLine(rodAdjBuff,bottom+groundshift,
		rodAdjBuff + (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
		*Math.cos(launchangle*Constants.radiansperdegree)),
		bottom + groundshift - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
		*Math.sin(launchangle*Constants.radiansperdegree))));
	//draw ground
	gr.setColor(Color.green.darker());
	gr.fillRect(0,bottom+groundshift,400,50);
    }
    // When rocket.cg is less than rocket.cp, the next frame runs the unstable phase -1.
    if(rocket.cg < rocket.cp)
    	launchphase = -1;
    // burnout, or the rocket never left the pad
    if(timeelapsed > rocket.engine.totalburntime || (timeelapsed > 0.1 && maxaltitude <= 0))
    	launchphase = 2;
    break;
  }


//-----------------------------------------------
//---------------------UNPOWERED FLIGHT----------
//-----------------------------------------------

  case 2:
  {
   int bodybuffer;
  //body buffering
  if(maxaltitude == 0 && tilt > 0)
  	altitude = 0;
  if(altitude*Constants.lpicpixperm < Constants.rocketfinalheight)
  {
   if(maxaltitude <= altitude && xdist > 0 && bodydistfromleft < 225) 
   	//adjust bodydistfromleft ONLY if ascending and xdist > 0
   bodydistfromleft += (int)Math.round(xdist *Constants.lpicpixperm + initbodydistfromleft - bodydistfromleft); 
   bodybuffer = (int)Math.round(altitude*Constants.lpicpixperm);
  //draw angle
  int rodAdjBuff;
  if(Math.floor(xdist*Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft && xdist > 0)
  rodAdjBuff = initbodydistfromleft+2;
  else
  rodAdjBuff = bodydistfromleft + 2 - (int)(xdist*Constants.lpicpixperm);
  gr.setColor(Color.black);
  gr.drawLine(rodAdjBuff,bottom,
    rodAdjBuff+ (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.cos(launchangle*Constants.radiansperdegree)),
	bottom - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.sin(launchangle*Constants.radiansperdegree))));
	//draw ground
	gr.setColor(Color.green.darker());
	gr.fillRect(0,bottom,400,50);
  }//end if
    else
      {
      bodybuffer = Constants.rocketfinalheight;
      }
    // Coasting draws no flame.
    paintrocket(gr,bodydistfromleft,  bodybuffer,tilt/90 + 1,tilt%90,0);

	  if (altitude * Constants.lpicpixperm >= Constants.rocketfinalheight
	  && altitude*Constants.lpicpixperm <= 350)
    {
    int rodAdjBuff;
    if(Math.floor(xdist *Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft && xdist > 0)
      {
      rodAdjBuff = initbodydistfromleft+2;
      }
    else
      {
      rodAdjBuff = bodydistfromleft + 2 - (int)(xdist *Constants.lpicpixperm);
      }
    // the ground scrolls down once the rocket reaches its final screen height
    int groundshift = (int)Math.round(Constants.lpicpixperm * altitude)
	  - Constants.rocketfinalheight;
    gr.setColor(Color.black);
    gr.drawLine(rodAdjBuff,bottom+groundshift,
    rodAdjBuff + (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.cos(launchangle*Constants.radiansperdegree)),
	bottom + groundshift - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.sin(launchangle*Constants.radiansperdegree))));
	//draw ground
	gr.setColor(Color.green.darker());
	gr.fillRect(0,bottom+groundshift,400,50);
	}
	// tip the rocket over as it slows down near the top
	if( lastyvelocity < 5 && tilt != 270 && altitude > 0)
	{
	  int newtilt;
	 // Speeds from 5 m/s down to 0 scale the heading from launchangle down to 0, e.g. 2.5 m/s with
	 // launchangle 80 gives 80 - 40 = 40. Because of truncation, any speed above -1/18 m/s still
	 // takes this formula.
	 if((int)(((lastyvelocity)/5) * 90) >= 0)
	  newtilt = launchangle - (int) ((1-((lastyvelocity)/5)) * launchangle);
	 else
	  newtilt = 360 + (int) (((lastyvelocity)/5) * 90);
	 // Headings between 180 and 270 snap to straight down, e.g. -7.5 m/s gives 360 - 135 = 225,
	 // which becomes 270.
	 if(newtilt > 180 && newtilt < 270)
  	{
  	 newtilt = 270;
	}
	// The rocket shifts right by the degrees turned, or by 360 - newtilt when the heading wrapped
	// past 0; 80 to 40 adds 40 px, 40 to 315 adds 45 px.
	if(tilt-newtilt >= 0)
		 bodydistfromleft = bodydistfromleft + tilt - newtilt;
	else
		 bodydistfromleft = bodydistfromleft +  360 - newtilt;
	tilt = newtilt;
	 }
  // After burn plus delay the parachute opens: vertical speed is zeroed, the heading set straight
  // down, the wind speed restored sideways, and phase 3 runs from the next frame.
  if(timeelapsed > (rocket.engine.totalburntime + rocket.engine.delaytime)){
  lastyvelocity = 0;
  tilt = 270;
  lastxvelocity = windvelocity * .4809066666666667;
  launchphase = 3;
  }
  // Reaching the ground in phase 2 gives the crash message; pinning altitude at -0.1 repeats it on
  // every later frame.
  if(altitude <= 0.0)
  {
  painttouchdown(gr,timeelapsed);
  altitude = -0.1;
  }
  break;
  }

//-----------------------------------------------
//---------------------PARACHUTE DESCENT---------
//-----------------------------------------------

  case 3:
  {
  int bodybuffer;
  if(altitude*Constants.lpicpixperm < Constants.rocketfinalheight)
    {
    bodybuffer = (int)Math.round(altitude*Constants.lpicpixperm);
    //draw angle
    int rodAdjBuff;
    // Unlike the other phases, this rod test does not also require xdist > 0.
    if(Math.floor(xdist*Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft)
    rodAdjBuff = initbodydistfromleft+2;
    else
    rodAdjBuff = bodydistfromleft + 2 - (int)(xdist*Constants.lpicpixperm);
  gr.setColor(Color.black);
  gr.drawLine(rodAdjBuff,bottom,
    rodAdjBuff+ (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.cos(launchangle*Constants.radiansperdegree)),
	bottom - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.sin(launchangle*Constants.radiansperdegree))));
	//draw ground
	gr.setColor(Color.green.darker());
	gr.fillRect(0,bottom,400,50);
  }//end if
  else
    {
    bodybuffer = Constants.rocketfinalheight;
    }
    // The open-parachute pose ignores tilt.
    paintsplitrocket(gr,bodydistfromleft,bodybuffer);
 if (altitude * Constants.lpicpixperm >= Constants.rocketfinalheight
 && altitude*Constants.lpicpixperm <= 350)
    {
    int rodAdjBuff;
    if(Math.floor(xdist*Constants.lpicpixperm) <= bodydistfromleft - initbodydistfromleft)
      {
      rodAdjBuff = initbodydistfromleft+2;
      }
    else
      {
      rodAdjBuff = bodydistfromleft + 2 - (int)(xdist
      	*Constants.lpicpixperm);
      }
    // the ground scrolls down once the rocket reaches its final screen height
    int groundshift = (int)Math.round(Constants.lpicpixperm * altitude)
	  - Constants.rocketfinalheight;
    gr.setColor(Color.black);
    gr.drawLine(rodAdjBuff,bottom+groundshift,
    rodAdjBuff + (int)Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.cos(launchangle*Constants.radiansperdegree)),
	bottom + groundshift - (int)(Math.round(Constants.lrodlength*Constants.lpicpixpercm
	*Math.sin(launchangle*Constants.radiansperdegree))));
	//draw ground
	gr.setColor(Color.green.darker());
	gr.fillRect(0,bottom+groundshift,400,50);
	}
    if(altitude <= 0.0)
    {
    painttouchdown(gr,timeelapsed);
    altitude = -0.1;
    }
    break;
  }
  }//switch
  // Scales are drawn last so they sit on top of the ground and rocket.
  paintaltitude(gr,altitude);
  paintdistance(gr,xdist);
  // The finished frame is copied to the screen before its Graphics is released; the image is
  // rebuilt next frame.
  g.drawImage(im, 0,0,this);
  gr.dispose();
  }//end paint

//------------------------------------------------------------------------------
  void calcdistance(int thrustfactor)
//------------------------------------------------------------------------------
  {
  // One paint frame is 100 substeps of deltat/100, so each call moves the clock by one deltat.
  for(int i =0; i<100; i++)
  {
  timeelapsed += Constants.deltat/100;
  double avthrust;
  // Thrust is avthrust1 until burntime1, then avthrust2; thrustfactor 0 in the calc methods removes
  // thrust entirely.
  if(timeelapsed < rocket.engine.burntime1)
	  avthrust = rocket.engine.avthrust1;
  else
	  avthrust = rocket.engine.avthrust2;
  double codrag;
  // Once the parachute is out the drag coefficient jumps to 1.7.
  if(launchphase < 3)
  	codrag = co_o_drag;
  else
  	codrag = 1.7;

  // Each call updates its own velocity and position fields; the returned values only feed
  // distance, which keeps the last substep's result.
  double newaltitude = calcaltitude(thrustfactor, avthrust,codrag);
  double newxdist =  calcxdist(thrustfactor, avthrust,codrag);
  distance = Math.sqrt(newaltitude*newaltitude
  + newxdist*newxdist);
  }// END OF FOR LOOP
  }//end calcdistance
  
//------------------------------------------------------------------------------
  double calcaltitude(int thrustfactor, double avthrust, double codrag)
//------------------------------------------------------------------------------
  {
    // A heading of 90 gives sine 1, so all thrust acts upward; 270 gives -1.
    double rad = Constants.radiansperdegree * tilt;
  double sinalpha = Math.sin(rad);
  double radius;
  // The parachute radius is half its diameter in metres; otherwise bodywidth/200 halves the width
  // and turns centimetres into metres, e.g. 2.5 cm gives 0.0125 m.
  if(launchphase == 3)
	radius = (rocket.parachutediameter/2);
  else
	radius = (rocket.bodywidth / (200));
  // New speed is v + dt·(thrust·sin − weight − drag)/m, with drag growing as v² times πr². With
  // nonzero speed and sine >= 0, v/|v| turns drag against the motion; the second form avoids
  // dividing by zero at v = 0, and when the sine is -1 after the parachute opens, the two minus
  // signs make drag push up against the fall.
  double newyvelocity = (lastyvelocity != 0 && sinalpha >= 0)
    ? (
        rocket.mass * lastyvelocity + Constants.deltat/100
        *(thrustfactor* sinalpha *avthrust
        -9.8 * rocket.mass
        - (lastyvelocity/(Math.abs(lastyvelocity)))
        * sinalpha*codrag * .5 * (1.22) * lastyvelocity
        *lastyvelocity
        *(Constants.pi *radius
        *radius)
      )
    )/rocket.mass
   :  (
        rocket.mass * lastyvelocity + Constants.deltat/100
        *(thrustfactor* sinalpha *avthrust
        -9.8 * rocket.mass
        - sinalpha*codrag * .5 * (1.22) * lastyvelocity
        *lastyvelocity
        *(Constants.pi *radius
        *radius)
      )
    )/rocket.mass;
  
  // The new position uses the velocity just computed for this substep.
  double newaltitude = newyvelocity*(Constants.deltat/100) + altitude;
  // the rocket cannot go below the ground
  if(newaltitude < 0)
	{
	// Touching the ground zeroes the speed so a grounded rocket restarts from rest, and -.01 lets
	// paint's altitude <= 0 tests fire.
	newyvelocity = 0;
	newaltitude = -.01;
	}
  lastyvelocity = newyvelocity;
  if(newaltitude > altitude && newaltitude > 0)
	maxaltitude = newaltitude;
  altitude = newaltitude;
  return altitude;
  }//end calcaltitude
//------------------------------------------------------------------------------
  double calcxdist(int thrustfactor, double avthrust, double codrag)
//------------------------------------------------------------------------------
  {
  // At a heading of 270 the cosine is close to zero, so under the parachute the wind-seeded
  // sideways speed barely changes.
  double cosalpha = Math.cos(Constants.radiansperdegree * tilt);
  double radius;
  // The parachute phase uses a fixed 0.3 m radius here, not the parachute size used for vertical
  // drag.
  if(launchphase == 3)
	radius = 0.3;
  else
   radius = (rocket.bodywidth / (200));
  // No gravity acts sideways; the drag term uses v² times the cosine, so its sign follows the
  // heading, not the velocity.
  double newxvelocity = (
        rocket.mass * lastxvelocity + Constants.deltat/100
        *(
        cosalpha *thrustfactor*avthrust
        - cosalpha *codrag
        * .5 * (1.22) * lastxvelocity
        *lastxvelocity
        *(Constants.pi *radius *radius)
      )
    )/rocket.mass;
  double newxdist = ((Constants.deltat/100 )* newxvelocity)
  + xdist; 
  lastxvelocity = newxvelocity;
  xdist = newxdist;
  return xdist;
  }//end calcxdist

//------------------------------------------------------------------------------
  void painttouchdown(Graphics g, double time)
//------------------------------------------------------------------------------
{
  // Only phase 3 counts as a landing; reaching the ground in any other phase is reported as a
  // crash.
  if(launchphase == 3)
	    g.drawString("Touchdown!",40,50);
  else
	  g.drawString("Your Rocket Crashed!",40,50);
  g.drawString("Total flight time was "+roundtotenths(time)+" seconds.", 40, 80);
  g.drawString("Maximum altitude attained by rocket was:", 40, 110);
  g.drawString(roundtotenths(maxaltitude) + " meters.",40,125);

  }
//------------------------------------------------------------------------------
  void paintaltitude(Graphics g, double currentaltitude)
//------------------------------------------------------------------------------
  {
  double oldbuffout; // label of the first scale mark
  double newbuffout; // height of the first scale mark in pixels

  g.setColor(Color.black);
  // Until the rocket passes its fixed screen height, the scale is anchored with 0 m at the ground
  // line.
  if(currentaltitude  - Constants.rocketfinalheight/Constants.lpicpixperm < 0)
  {
  oldbuffout = 0;
  newbuffout = 0;
  }
  else
  {
  // buff is the fraction of an increment up to the next whole mark: at 10 m per mark and 123 m,
  // 12.3 leaves .3, so buff is .7 and the first mark reads 130 m, 7 m worth of pixels above the
  // rocket. An exact multiple gives buff 1, a full mark higher.
  double buff = (1-((currentaltitude/Constants.lpicmperinc)-(int)(currentaltitude/Constants.lpicmperinc)));
  newbuffout = Constants.rocketfinalheight
  + Math.round
  (Constants.lpicpixperm
  *Constants.lpicmperinc
  *buff);
  oldbuffout = currentaltitude + buff*Constants.lpicmperinc;
  }
	double inactbounds = 350; // based on canvas size. Remember, vertically inversed
  // Move along positive Y offset and print everything
  double label = oldbuffout;
  // Marks run up every increment to 350 px, then down to 0 from the same start, so both loops draw
  // the first mark.
  for (double pos = newbuffout; pos < inactbounds;
  pos+=(Constants.lpicmperinc*Constants.lpicpixperm))
    {
    // Heights become screen y by subtracting from bottom; labels are rounded to whole metres.
    g.drawString(Integer.toString((int)Math.round(label))+"m",0,
      bottom - (int)Math.round(pos));
    label += Constants.lpicmperinc;
    }
  label = oldbuffout;
  // Move along negative y offset and print everything
  for (double pos = newbuffout; pos > 0; pos-=(Constants.lpicmperinc*Constants.lpicpixperm))
    {
    g.drawString(Integer.toString((int)Math.round(label))+"m",0,
			bottom - (int)Math.round(pos));
    label -= Constants.lpicmperinc;
    }

  }

//------------------------------------------------------------------------------
  void paintdistance(Graphics g, double currentxdist)
//------------------------------------------------------------------------------
  {
  double oldbuffout; // label of the first scale mark
  double newbuffout; // position of the first scale mark in pixels

  g.setColor(Color.black);
  // This test reads the fields, not currentxdist: while the rocket is low, climbing, moving right
  // and short of the 225 px cap, 0 m sits at the launch x.
  if(altitude  < (Constants.rocketfinalheight / Constants.lpicpixperm)
  	&& maxaltitude <= altitude && xdist >= 0 && bodydistfromleft < 225)
  {
  //if ascending AND moving right AND on screen
  oldbuffout = 0;
  newbuffout = initbodydistfromleft;
  }
  else
  {
  // Otherwise the scale scrolls with the rocket at bodydistfromleft, using the same next-mark
  // fraction as the altitude scale.
  double buff = (1-((currentxdist/Constants.lpicmperinc)-(int)(currentxdist/Constants.lpicmperinc)));
  newbuffout = bodydistfromleft + Math.round(Constants.lpicpixperm * Constants.lpicmperinc * buff);
  oldbuffout = currentxdist + buff * Constants.lpicmperinc;
  }
	double inactbounds = 350; // based on canvas size
  // Move along positive offset and print everything
  double label = oldbuffout;
  for (double pos = newbuffout;pos < inactbounds;
  pos+=(Constants.lpicmperinc*Constants.lpicpixperm))
    {
    // Labels sit 30 px below the ground line, inside the ground band.
    g.drawString(Integer.toString((int)Math.round(label))+"m",
      (int)Math.round(pos),bottom + 30);
    label += Constants.lpicmperinc;
    }
  label = oldbuffout;

  // Move along negative offset and print everything
  for (double pos = newbuffout;pos > 0;
  pos-=Constants.lpicmperinc*Constants.lpicpixperm)
    {
    g.drawString(Integer.toString((int)Math.round(label))+"m",(int)Math.round(pos),
      bottom + 30);
    label -= Constants.lpicmperinc;
    }
  }

//-------------------------------------------------------------------------------
 void paintrocket(Graphics g, int body, int altibuff,int quad,int tilt, int exhf)
//-------------------------------------------------------------------------------
  {
  // Here tilt is the parameter, the angle within quadrant quad (1 to 4), not the field.
  int tiltbuff = tilt;
  int wt = 1; // side of the body axis the width is laid out on
  int vt = 1;
  int rt = 1;

  //calculate various geometry states based on direction of flight and tilt angle.
  if (quad == 2 || quad ==3)
    rt = -1;
  if (quad == 3 || quad ==4)
    vt = -1;
  if (quad == 3 || quad == 1)
    {
    wt = -1;
    tiltbuff = 90 - tiltbuff;
    }

  // quad = quadrant of direction of motion. tilt is angle of anlgle in certain
  // quadrant.
  int[] z = new int[5];
  int[] y = new int[5];
  int[] noseZ = new int[4];
  int[] noseY = new int[4];
  int[] finZ = new int[4];
  int[] finY = new int[4];
  int[] fin2Z = new int[4];
  int[] fin2Y = new int[4];
  int[] lineZ = new int[2];
  int[] lineY = new int[2];

  // Draw polygons based on heading and various geometries
  //zs are all horizontal positions. ys are heights.
  z[0] = body;
  y[0] = bottom - altibuff;
  // The 90 - tiltbuff angle lays the body length along the axis and the body width across it,
  // giving a closed five-point outline.
  z[1] = (int)Math.round(z[0] + rt*rocket.bodylength*Constants.lpicpixpercm
		*Math.cos(Constants.radiansperdegree
		*(90 - tiltbuff)));
  y[1] = (int)Math.round(y[0] - vt*rocket.bodylength*Constants.lpicpixpercm
		*Math.sin(Constants.radiansperdegree
		*(90 - tiltbuff)));
  z[2] = (int)Math.round(z[1] + wt*rt*rocket.bodywidth*Constants.lpicpixpercm
		*Math.sin(Constants.radiansperdegree
		*(90 - tiltbuff)));
  y[2] = (int)Math.round(y[1] + wt*vt*rocket.bodywidth*Constants.lpicpixpercm
		*Math.cos(Constants.radiansperdegree
		*(90 - tiltbuff)));
  z[3] = (int)Math.round(z[2] - rt*rocket.bodylength*Constants.lpicpixpercm
		*Math.cos(Constants.radiansperdegree
		*(90 - tiltbuff)));
  y[3] = (int)Math.round(y[2] + vt*rocket.bodylength*Constants.lpicpixpercm
		*Math.sin(Constants.radiansperdegree
		*(90 - tiltbuff)));
  z[4] = z[0];
  y[4] = y[0];
  // z[0],y[0] is bottom lefthand corner.
  // bottom righthand corner is bottom left corner shifted to the right
  // by the length of the body at the tilt.
  // Right corner is right corner moved up by the width of the corner at the tilt.
  // Top left corner is top right corner moved to the left by the length of
  // body as tilted.

  // nosecone
  noseZ[0] = z[1];
  noseY[0] = y[1];
  noseZ[1] = z[2];
  noseY[1] = y[2];
  noseZ[2] = (int)Math.round((z[1] + z[2])/2.0) + (int)Math.round(rocket.noseconelength*rt*
	  Constants.lpicpixpercm*Math.sin(Constants.radiansperdegree*tiltbuff));
  noseY[2] = (int)Math.round((y[1] + y[2])/2.0) - (int)Math.round(rocket.noseconelength*vt*
	  Constants.lpicpixpercm*Math.cos(Constants.radiansperdegree*tiltbuff));
  noseZ[3] = z[1];
  noseY[3] = y[1];


  //front left fin
  finZ[0] = (int)Math.round(z[0] + rt*rocket.finheight*Constants.lpicpixpercm
	            *Math.sin(Constants.radiansperdegree*tiltbuff));
  finY[0] = (int)Math.round(y[0] - vt*rocket.finheight*Constants.lpicpixpercm
	            *Math.cos(Constants.radiansperdegree*tiltbuff));
  finZ[1] = (int)Math.round(finZ[0] + rt*rocket.finlength*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  finY[1] = (int)Math.round(finY[0] - vt*rocket.finlength*Constants.lpicpixpercm
	              *Math.cos(Constants.radiansperdegree*tiltbuff));
  finZ[2] = (int)Math.round(finZ[0] - rt*wt*rocket.finwidth*Constants.lpicpixpercm
	             *Math.cos(Constants.radiansperdegree*tiltbuff));
  finY[2] = (int)Math.round(finY[0] - vt*wt*rocket.finwidth*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  finZ[3] = finZ[0];
  finY[3] = finY[0];


 // fin at back.
  fin2Z[0] = (int)Math.round(z[3] + rt*rocket.finheight*Constants.lpicpixpercm
	            *Math.sin(Constants.radiansperdegree*tiltbuff));
  fin2Y[0] = (int)Math.round(y[3] - vt*rocket.finheight*Constants.lpicpixpercm
	            *Math.cos(Constants.radiansperdegree*tiltbuff));
  fin2Z[1] = (int)Math.round(fin2Z[0] + rt*rocket.finlength*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  fin2Y[1] = (int)Math.round(fin2Y[0] - vt*rocket.finlength*Constants.lpicpixpercm
	              *Math.cos(Constants.radiansperdegree*tiltbuff));
  // The second fin starts at the other rear corner and flares the other way, so the two mirror
  // each other.
  fin2Z[2] = (int)Math.round(fin2Z[0] + rt*wt*rocket.finwidth*Constants.lpicpixpercm
	             *Math.cos(Constants.radiansperdegree*tiltbuff));
  fin2Y[2] = (int)Math.round(fin2Y[0] + vt*wt*rocket.finwidth*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  fin2Z[3] = fin2Z[0];
  fin2Y[3] = fin2Y[0];



  // create line
  lineZ[0] = (z[0]+z[3])/2 + (int)Math.round(rt*rocket.finheight*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  // A line midway across the base spans the same stretch of the axis as the fins.
  lineY[0] = (int)Math.round(((double)y[0]+y[3])/2) - (int)Math.round(vt*rocket.finheight*Constants.lpicpixpercm
	            *Math.cos(Constants.radiansperdegree*tiltbuff));
  lineZ[1] = lineZ[0] + (int)Math.round(rt*rocket.finlength*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  lineY[1] = lineY[0] - (int)Math.round(vt*rocket.finlength*Constants.lpicpixpercm
	              *Math.cos(Constants.radiansperdegree*tiltbuff));

  Polygon rocketbody = new Polygon(z,y,z.length);
  Polygon nose = new Polygon(noseZ,noseY,noseZ.length);
  Polygon fin = new Polygon(finZ,finY,finZ.length);
  Polygon fin2 = new Polygon(fin2Z,fin2Y,fin2Z.length);

  // The flame is drawn before the body so the body covers its base.
  if(exhf == 1)
    {
    // Draw the Exhaust Flame
    double flamelength = 10.0;
    double flamewidth = 3.0;
    // A value in [0,1) that shifts the flame tip sideways by up to flamewidth pixels, so it flickers
    // frame to frame.
    double flicker = Math.random();
    int[] fZ = new int[4];
    int[] fY = new int[4];
    // The flame base is centred on the rear edge, (body width in px − 3)/2 in from the corner and
    // 3 px wide, with its tip 10 px behind along the axis.
    fZ[0] = z[0] + (int)Math.round(wt*rt*((rocket.bodywidth*Constants.lpicpixpercm - flamewidth)/2.0)*Math.sin(Constants.radiansperdegree*(90 - tiltbuff)));
    fY[0] = y[0] + (int)Math.round(wt*vt*((rocket.bodywidth*Constants.lpicpixpercm - flamewidth)/2.0)*Math.cos(Constants.radiansperdegree*(90 - tiltbuff)));
    fZ[1] = fZ[0] + (int)Math.round(wt*rt*flamewidth*Math.sin(Constants.radiansperdegree*(90 - tiltbuff)));
    fY[1] = fY[0] + (int)Math.round(wt*vt*flamewidth*Math.cos(Constants.radiansperdegree*(90 - tiltbuff)));
	fZ[2] = fZ[0] - (int)Math.round(rt*flamelength*Math.cos(Constants.radiansperdegree*(90 - tiltbuff)))
                   + (int)Math.round(wt*rt*flamewidth*flicker*Math.sin(Constants.radiansperdegree*(90 - tiltbuff)));
	fY[2] = fY[0] + (int)Math.round(vt*flamelength*Math.sin(Constants.radiansperdegree*(90 - tiltbuff)))
                   + (int)Math.round(wt*vt*flamewidth*flicker*Math.cos(Constants.radiansperdegree*(90 - tiltbuff)));
    fZ[3] = fZ[0];
    fY[3] = fY[0];

    Polygon flame = new Polygon(fZ,fY,fZ.length);
    // Outlined in yellow, then filled over in bright red.
    g.setColor(Color.yellow);
    g.drawPolygon(flame);
    g.setColor(Color.red.brighter());
    g.fillPolygon(flame);
    }

    // Draw the Rocket
    g.setColor(Color.green);
    // Later shapes overdraw earlier ones: body, nose, fins, then the line.
    g.drawPolygon(rocketbody);
    g.fillPolygon(rocketbody);
    g.setColor(Color.red);
    g.drawPolygon(nose);
    g.fillPolygon(nose);
    g.setColor(Color.black);
    g.drawPolygon(fin);
    g.fillPolygon(fin);
    g.drawPolygon(fin2);
    g.fillPolygon(fin2);
    g.drawLine(lineZ[0],lineY[0],lineZ[1],lineY[1]);
  }//end paintrocket -- void paintrocket


//-------------------------------------------------------------------------------
 void paintsplitrocket(Graphics g, int body, int altibuff)
//-------------------------------------------------------------------------------
/* This routine is just like paintrocket, except all of the fins, parachutes,
 * etc, are in an unfolded position characteristic of splitrocket.
 */
  {
  // Fixed rt 1, vt -1 and tiltbuff 0 match heading 270: the body hangs straight down from (body,
  // bottom - altibuff), making z[3], y[3] its top right corner.
  int rt = 1;
  int vt = -1;
  int wt = 1;
  int tiltbuff = 0;

  int[] z = new int[5];
  int[] y = new int[5];
  int[] noseZ = new int[4];
  int[] noseY = new int[4];
  int[] finZ = new int[4];
  int[] finY = new int[4];
  int[] fin2Z = new int[4];
  int[] fin2Y = new int[4];
  int[] lineZ = new int[2];
  int[] lineY = new int[2];

  // Draw polygons based on heading and various geometries

  z[0] = body;
  y[0] = bottom - altibuff;

  z[1] = (int)Math.round(z[0] + rt*rocket.bodylength*Constants.lpicpixpercm
		*Math.cos(Constants.radiansperdegree
		*(90 - tiltbuff)));
  y[1] = (int)Math.round(y[0] - vt*rocket.bodylength*Constants.lpicpixpercm
		*Math.sin(Constants.radiansperdegree
		*(90 - tiltbuff)));
  z[2] = (int)Math.round(z[1] + wt*rt*rocket.bodywidth*Constants.lpicpixpercm
		*Math.sin(Constants.radiansperdegree
		*(90 - tiltbuff)));
  y[2] = (int)Math.round(y[1] + wt*vt*rocket.bodywidth*Constants.lpicpixpercm
		*Math.cos(Constants.radiansperdegree
		*(90 - tiltbuff)));
  z[3] = (int)Math.round(z[2] - rt*rocket.bodylength*Constants.lpicpixpercm
		*Math.cos(Constants.radiansperdegree
		*(90 - tiltbuff)));
  y[3] = (int)Math.round(y[2] + vt*rocket.bodylength*Constants.lpicpixpercm
		*Math.sin(Constants.radiansperdegree
		*(90 - tiltbuff)));
  z[4] = z[0];
  y[4] = y[0];

  // nosecone
  noseZ[0] = z[3]+3;
  noseY[0] = y[3];
  noseZ[1] = z[3]+3+(int)Math.round(rocket.bodywidth*Constants.lpicpixpercm);
  noseY[1] = y[3];
  noseZ[2] = (int)Math.round((z[3] + z[3] + 6 + rocket.bodywidth*Constants.lpicpixpercm)/2.0);
  noseY[2] = (int)Math.round(y[0]+rocket.noseconelength*Constants.lpicpixpercm);
  noseZ[3] = noseZ[0];
  noseY[3] = noseY[0];

/*********************/
  //left fin
  finZ[0] = z[1];
  // Each fin lies against a side, starting finheight up from the bottom and pointing up finheight
  // + finlength, with finwidth sticking out left or right.
  finY[0] = (int)Math.round(y[1] - rocket.finheight*Constants.lpicpixpercm);
  finZ[1] = (int)Math.round(finZ[0] - rocket.finwidth*Constants.lpicpixpercm);
  finY[1] = finY[0];
  finZ[2] = finZ[0];
  finY[2] = (int)Math.round(finY[0] - (rocket.finheight+rocket.finlength)*Constants.lpicpixpercm);
  finZ[3] = finZ[0];
  finY[3] = finY[0];

  // right fin
  fin2Z[0] = z[2];
  fin2Y[0] = (int)Math.round(y[2] - rocket.finheight*Constants.lpicpixpercm);
  fin2Z[1] = (int)Math.round(fin2Z[0] + rocket.finwidth*Constants.lpicpixpercm);
  fin2Y[1] = fin2Y[0];
  fin2Z[2] = fin2Z[0];
  fin2Y[2] = (int)Math.round(fin2Y[0] - (rocket.finheight+rocket.finlength)*Constants.lpicpixpercm);
  fin2Z[3] = fin2Z[0];
  fin2Y[3] = fin2Y[0];



  // create line
  lineZ[0] = (z[0]+z[3])/2 + (int)Math.round(rt*rocket.finheight*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  // With tiltbuff 0 the sine terms vanish, so the line is vertical at the body's centre x.
  lineY[0] = (int)Math.round(((double)y[1]+y[2])/2) - (int)Math.round(vt*rocket.finheight*Constants.lpicpixpercm
	            *Math.cos(Constants.radiansperdegree*tiltbuff));
  lineZ[1] = lineZ[0] + (int)Math.round(rt*rocket.finlength*Constants.lpicpixpercm
	             *Math.sin(Constants.radiansperdegree*tiltbuff));
  lineY[1] = lineY[0] + (int)Math.round(vt*rocket.finlength*Constants.lpicpixpercm
	              *Math.cos(Constants.radiansperdegree*tiltbuff));

// here draw extra line and such to indicate string
  int stringLZ = z[0] + 5; int stringLY = y[0] - 5;
  // The shroud lines meet 5 px right of and above the body corner.
  g.setColor(Color.black);
  g.drawLine(z[0],y[0],stringLZ,stringLY);
  g.drawLine(noseZ[2],noseY[0],stringLZ,stringLY);


  Polygon rocketbody = new Polygon(z,y,z.length);
  Polygon nose = new Polygon(noseZ,noseY,noseZ.length);
  Polygon fin = new Polygon(finZ,finY,finZ.length);
  Polygon fin2 = new Polygon(fin2Z,fin2Y,fin2Z.length);

    // Draw Parachute

    int[] chuteZ = new int[3];
    int[] chuteY = new int[3];
    // The canopy half-width converts the diameter from metres to centimetres and halves it, e.g.
    // 0.3 m at 1 px/cm gives 15 px; it is centred on the body's right edge.
    chuteZ[0] = z[3] - (int) Math.round(rocket.parachutediameter*100/2 *Constants.lpicpixpercm);
    chuteY[0] = y[3]-20;
    chuteZ[1] = stringLZ;
    chuteY[1] = stringLY;
    chuteZ[2] = z[3] + (int) Math.round(rocket.parachutediameter*100/2 *Constants.lpicpixpercm);
    chuteY[2] = y[3]-20;
    g.setColor(Color.black);
    g.drawLine(chuteZ[0],chuteY[0],chuteZ[1],chuteY[1]);
    g.drawLine(chuteZ[2],chuteY[2],chuteZ[1],chuteY[1]);
    // The third shroud line runs straight up from the meeting point to the canopy's base level.
    g.drawLine(chuteZ[1],chuteY[2],chuteZ[1],chuteY[1]);
    g.setColor(Color.blue);
    // A 20 px tall oval from y[3]-30 to y[3]-10, filled from 0 to 180 degrees, gives a dome whose
    // flat side lies on y[3]-20 where the shroud lines end.
    g.fillArc(z[3]-(int)Math.round(rocket.parachutediameter*100/2 *Constants.lpicpixpercm),
			y[3]-30,
			(int)Math.round(2*(rocket.parachutediameter*100/2)*Constants.lpicpixpercm),
			20,
			0,
			180);

    // Draw the Rocket
    g.setColor(Color.green);
    // The parachute is drawn first so the body and nose cover it.
    g.drawPolygon(rocketbody);
    g.fillPolygon(rocketbody);
    g.setColor(Color.red);
    g.drawPolygon(nose);
    g.fillPolygon(nose);
    g.setColor(Color.black);
    g.drawPolygon(fin);
    g.fillPolygon(fin);
    g.drawPolygon(fin2);
    g.fillPolygon(fin2);
    g.drawLine(lineZ[0],lineY[0],lineZ[1],lineY[1]);
  }//end paintrocket -- void paintsplitrocket

//******************************************************************************
  }//end class LaunchCanvas
//******************************************************************************
