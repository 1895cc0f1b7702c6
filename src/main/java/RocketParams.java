/* Class RocketParams
 * 
 * fields - these are various parameters that 
 *    define a rocket, plus the derived cg, cp and mass.
 */
class RocketParams{
	
	// "Parameters" - constant over the flight of the rocket,
	// if the engine is one-fire.
	
	double noseconedensity;
	double findensitythickness;
	
	Engine engine;
	double recpaymass;
	double bodylength;
	double bodywidth;
	double noseconelength;
	double finlength;
	double finwidth;
	double finheight;
	double parachutediameter;
	int finnumber; 
	
 
	// Other parameters
	
	double cg;
	double cp;
	double mass; // Note: in kg.
	
	// These two are the fin sizes as seen from the nosecone
	// (skewed for 3 fin rockets). In cm.
	
	double apparentfinlength;
	double apparentfinwidth;
	
	// Constructor.
	public RocketParams(double noseconedensity, double findensitythickness, Engine engine, double recpaymass, double bodylength, double bodywidth, double noseconelength, double finlength, double finwidth, double finheight, int finnumber, double parachutediameter) {

		this.noseconedensity = noseconedensity;
		this.findensitythickness = findensitythickness;
		this.engine = engine;
		this.recpaymass = recpaymass;
		this.bodylength = bodylength;
		this.bodywidth = bodywidth;
		this.noseconelength = noseconelength;
		this.finlength = finlength;
		this.finwidth = finwidth;
		this.finheight = finheight;
		this.finnumber = finnumber;
		this.parachutediameter = parachutediameter;
		
		// Computing here makes cg, cp and mass valid at once; RocketCanvas reads them in its
		// constructor.
		update();
	}
	
	/* Basic update. This gets the apparent fin width and length from the actual
	 * ones, then recomputes cp, cg and mass.
	 */
	public void update() {
		// Only exactly 4 fins keep true size; any other count gets the 30-degree skew.
		if (finnumber == 4) {
			apparentfinlength = finlength;
			apparentfinwidth = finwidth;
		} else {
			/* fins seen at 30 degrees off the viewing plane
			 */
			apparentfinwidth = finwidth*Math.cos(Constants.radiansperdegree*30);
			// Length 6, width 5, body 2.5 gives 6/5*(5-0.1675), about 5.80. A finwidth of 0
			// divides by zero.
			apparentfinlength = finlength/finwidth * (finwidth - bodywidth/2.0*(1.0-Math.cos(Constants.radiansperdegree*30)));
		}
		// calccp needs the apparent sizes just set; calccg does not use them.
		calccp();
		calccg();
	}

	/**
	 * Masses weighted by centroid height: fins from finheight up, nose on the body, payload at
	 * body top, motor at the bottom.
	 */
	double calccg() {
		/*
		 * In cm, distance of the cg from the bottom of the rocket.
		 * force arms at 1/3L per model rocketry
		 */
		
	double noseconemass, finmass, bodytubemass;
		
		noseconemass = noseconedensity*(.5*Constants.pi*(bodywidth/2)*(bodywidth/2)*noseconelength);
		finmass = findensitythickness*(.5*finlength*finwidth);
		bodytubemass = Constants.bodytubedensity*bodylength*Constants.pi*(Math.pow(bodywidth/2, 2)-Math.pow(bodywidth/2-Constants.bodytubethickness,2));

		cg = finnumber*finmass*(finlength/3+finheight)+noseconemass*(noseconelength/3+bodylength)+bodytubemass*(bodylength/2)+engine.mass*(engine.length/2)+recpaymass*bodylength;
		mass = finnumber*finmass+noseconemass+bodytubemass+engine.mass+recpaymass;
		cg /= mass;
		// Converted after the division, so cg stays in cm.
		mass /= 1000; // g to kg
		return(cg);
	}
	
	double calccp() {
		/*
		 * Return the cp, in cm, from the bottom of the rocket.
		 */
		double finarea, bodyarea, noseconearea;
		
		finarea = .5*apparentfinwidth*apparentfinlength;
		bodyarea = bodywidth*bodylength;
		noseconearea = .5*bodywidth*noseconelength;
		// Weights are silhouette areas, two fin triangles, body and nose, with calccg's arms.
		cp = 2*finarea*(finlength/3+finheight) + bodyarea*(bodylength/2) + noseconearea*(noseconelength/3+bodylength);
		cp /= 2*finarea + bodyarea + noseconearea;
		return(cp);
	}
	
}
