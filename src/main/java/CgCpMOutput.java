import java.awt.TextField;

/* This class writes the rocket's center of gravity, center of
 * pressure and mass into the three fields of the design phase.
 */
class CgCpMOutput {
	TextField cgfld;
	TextField cpfld;
	TextField mfld;
	
	// Constructor.
	public CgCpMOutput(TextField cgfld, TextField cpfld, TextField mfld) {
		this.cgfld = cgfld;
		this.cpfld = cpfld;
		this.mfld = mfld;
	}
	
	/* cg and cp arrive in cm and the mass in kg; the mass field reads
	 * in grams. Each is rounded to tenths.
	 */
	public void adjust(double cg, double cp, double mass) {
		cgfld.setText(Double.toString(Math.round(cg*10)/10.0));
		cpfld.setText(Double.toString(Math.round(cp*10)/10.0));
		mfld.setText(Double.toString(Math.round(mass*1000*10)/10.0));
	}
	
// end of class
}
