import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/* This class draws the picture of the rocket
 * on the canvas.
 */
class RocketCanvas extends Canvas {
	RocketParams rocket;
	double dzoom;
	CgCpMOutput output;
	int bottom;
	int bodydistfromleft;
	
	/* Constructor --
	 * 
	 * Stores the rocket and zoom (in percent) and shows the
	 * rocket's cg, cp and mass in the output.
	 */
		
	public RocketCanvas(RocketParams rocket, int zoom, CgCpMOutput output) {
		this.rocket = rocket;
		// Pixel row of the rocket's base; the 350-pixel-high offscreen image leaves 25 rows below
		// it.
		bottom=325;
		// Zoom arrives as an integer percent; 150 becomes a factor of 1.5 on every cm-to-pixel
		// conversion.
		dzoom = ((double) zoom)/100;
		this.output = output;
		
		//update cg/cp/mass in the parameters tab
		
		this.output.adjust(this.rocket.cg, this.rocket.cp, this.rocket.mass);
	}
	   /**
	    * AWT's default update clears the component before paint; skipping that avoids flicker,
	    * since paint copies an offscreen image over it.
	    */
	   public void update(Graphics g) {
	        paint(g);
	   }

	   public void paint(Graphics g) {
			Graphics ginvis;
			Image imginvis;
		    
		    /* First, update the mass, cg and cp of the rocket,
		     * then draw it into an offscreen image.
		     */
			
			rocket.update();
		    // A new offscreen image is made on every paint; it must be taller than bottom for the
		    // base to show.
		    imginvis = createImage(300,350);
		    
			ginvis = imginvis.getGraphics();
			
		    // convert from cm to pixels.
			
			int bl = (int) (dzoom*(rocket.bodylength*Constants.dpicpixpercm));
			// Casts truncate: 2.5 cm and 2.55 cm both give 25 pixels at zoom 100.
			int bw = (int) (dzoom*(rocket.bodywidth*Constants.dpicpixpercm));
			int nl = (int) (dzoom*(rocket.noseconelength*Constants.dpicpixpercm));
			int fl = (int) (dzoom*(rocket.apparentfinlength*Constants.dpicpixpercm));
			int fw = (int) (dzoom*(rocket.apparentfinwidth*Constants.dpicpixpercm));
			int fh = (int) (dzoom*(rocket.finheight*Constants.dpicpixpercm));
			
			// The body starts one fin width in, so the left fin, drawn outward from the body,
			// stays on the image.
			bodydistfromleft = 10+fw; //10 pixels from edge for picture, +width of fin
			
			// outlines of the nose cone and the two visible fins
			
			int[] nx = {bodydistfromleft, bodydistfromleft+bw/2, bodydistfromleft+bw, bodydistfromleft};
			int[] ny = {bottom-bl-1, bottom-bl-nl-1, bottom-bl-1, bottom-bl-1};

			// Fins sit one pixel off the body sides; each is a right triangle with its base fh
			// above bottom and its tip fl higher along the body. The fourth point repeats the
			// first.
			int[] ltfx = {bodydistfromleft-1, bodydistfromleft-fw-1, bodydistfromleft-1, bodydistfromleft-1};
			int[] rtfx = {bodydistfromleft+bw+1, bodydistfromleft+bw+fw+1, bodydistfromleft+bw+1, bodydistfromleft+bw+1};
			int[] fy = {bottom-fh, bottom-fh, bottom-fl-fh, bottom-fh};

			Polygon nose = new Polygon(nx,ny,nx.length);    
			Polygon leftfin = new Polygon(ltfx,fy,fy.length);    
			Polygon rightfin = new Polygon(rtfx,fy,fy.length);    
			
			// start by blanking the background.
			
			ginvis.setColor(Color.white);
			ginvis.fillRect(0, 0, 300, 350);

			// draw the rocket itself.
			
			ginvis.setColor(Color.green);
			ginvis.fillRect(bodydistfromleft, bottom-bl, bw, bl);
			ginvis.drawRect(bodydistfromleft, bottom-bl, bw, bl);
			ginvis.setColor(Color.red);
			ginvis.drawPolygon(nose); 
		    ginvis.fillPolygon(nose); 
		    ginvis.setColor(Color.black);
			ginvis.drawPolygon(leftfin); 
		    ginvis.fillPolygon(leftfin); 		    
		    ginvis.drawPolygon(rightfin); 
		    ginvis.fillPolygon(rightfin); 		    
			// This vertical line down the body's middle stands for a fin seen edge-on.
			ginvis.drawLine(bodydistfromleft+bw/2, bottom-fh, bodydistfromleft+bw/2, bottom-fh-fl);
			// The cg marker is a circle on the axis, cg cm above the base, with two opposite
			// quarters filled.
			ginvis.drawOval(bodydistfromleft+bw/2-Constants.identcircwidth/2, bottom-(int)(dzoom*Constants.dpicpixpercm*rocket.cg)-Constants.identcircwidth/2, Constants.identcircwidth, Constants.identcircwidth);
			ginvis.fillArc(bodydistfromleft+bw/2-Constants.identcircwidth/2, bottom-(int)(dzoom*Constants.dpicpixpercm*rocket.cg)-Constants.identcircwidth/2, Constants.identcircwidth, Constants.identcircwidth, 0, 90);
			ginvis.fillArc(bodydistfromleft+bw/2-Constants.identcircwidth/2, bottom-(int)(dzoom*Constants.dpicpixpercm*rocket.cg)-Constants.identcircwidth/2, Constants.identcircwidth, Constants.identcircwidth, 180, 90);
			// The cp marker is a circle with a filled centre dot a quarter of its diameter, 4
			// pixels.
			ginvis.drawOval(bodydistfromleft+bw/2-Constants.identcircwidth/2, bottom-(int)(dzoom*Constants.dpicpixpercm*rocket.cp)-Constants.identcircwidth/2, Constants.identcircwidth, Constants.identcircwidth);
			ginvis.drawOval(bodydistfromleft+bw/2-Constants.identcircwidth/8, bottom-(int)(dzoom*Constants.dpicpixpercm*rocket.cp)-Constants.identcircwidth/8, Constants.identcircwidth/4, Constants.identcircwidth/4);
			ginvis.fillOval(bodydistfromleft+bw/2-Constants.identcircwidth/8, bottom-(int)(dzoom*Constants.dpicpixpercm*rocket.cp)-Constants.identcircwidth/8, Constants.identcircwidth/4, Constants.identcircwidth/4);
			
				
			/* Fill in the values for cg, cp and mass,
			 * then show the offscreen image.
			 */
			
			output.adjust(rocket.cg, rocket.cp, rocket.mass);
			g.drawImage(imginvis,0,0,this);
			ginvis.dispose();
	   }
	
// end of class
}
