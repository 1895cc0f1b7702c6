/*
 * Builds a two-card applet for designing a model rocket and then flying it in a simulation. The
 * design card pairs each dimension with a text field and an inverted vertical scrollbar, and each
 * listener writes the new value into rocketpic.rocket and repaints the drawing. A materials card
 * sets densities, engine, payload mass, parachute size and drag coefficient. The flight card shows
 * the picture of a LaunchThread that is started during init, and its controls steer that thread
 * through its pause flag, its launchphase value and fields of its launchpic. Listeners keep each
 * field and scrollbar in step, clamp typed entries to the scrollbar range, and enforce limits
 * between parts.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The fields from bodylength through windvelocity are starting settings only: init copies them
 * into RocketParams, RocketCanvas and LaunchThread. After that, listeners change the copies held
 * by rocketpic and launchthrd and never write these fields back.
 */
public class Test0011 extends Applet { 
	double bodylength = 33;
	double bodywidth = 2.5;
	double noseconelength = 8;
	double finlength = 10;
    double finwidth = 4;
    /**
     * finheight and windvelocity are not initialised, so they start at 0.0. The fin height
     * scrollbar therefore starts at zero height, and the wind field and scrollbar start at zero.
     */
    double finheight;
    int finnumber = 4;
    int zoom = 67;
    Engine engine = Constants.A83;
    double noseconedensity = Constants.balsadensity;
    /**
     * The fin value is density multiplied by thickness, with 1/8 inch converted through
     * Constants.cmperinch. This matches the first fin material entry, which the fin Choice selects
     * by default.
     */
    double findensitythickness = Constants.balsadensity*(.125*Constants.cmperinch);
    
    double recpaymass = 15;
    
    double parachutediameter = .3;
    
    int launchangle = 90;
    int percentrealtime = 500;
    double windvelocity;
      
    Panel designphase;
    Panel flightphase;
    CardLayout baselayout;
    Button dpbutton;
    Button fpbutton;
    /**
     * These hold the min+max sums returned by setScrollRange. Each dimension listener turns a
     * scrollbar position p into a value as (mod - p) / Constants.dpicpixpercm, and turns a value
     * back into a position as mod - value * Constants.dpicpixpercm.
     */
    int blmod;
    int bwmod;
    int nclmod;
    int flmod;
    int fwmod;
    int fhmod;
    int zmod;
    Scrollbar bladj;
    Scrollbar bwadj;
    Scrollbar ncladj;
    Scrollbar fladj;
    Scrollbar fwadj;
    Scrollbar fhadj;
    Scrollbar zadj;
    Label bllab;
    Label bwlab;
    Label ncllab;
    Label fllab;
    Label fwlab;
    Label fhlab;
    Label zlab;
    Label fnlab;
    TextField blfld;
    TextField bwfld;
    TextField nclfld;
    TextField flfld;
    TextField fwfld;
    TextField fhfld;
    TextField zfld;
    Checkbox fourfinbox;
    Checkbox threefinbox;
    Label ncmlab;
    Label fmlab;
    Label ncmcustlab;
    Label fmcustlab;
    Label elab;
    Label rpmasslab;
    Label pdlab;
    Label cdlab;
    Choice ncmlst;
    Choice fmlst;
    TextField ncmcustfld;
    TextField fmcustfld;
    TextField rpmassfld;
    TextField cdfld;
    Scrollbar rpmassadj;
    Choice elst;
    Choice pdlst;
    Button design;
    Button materials;
    TextField cgfld;
    TextField cpfld;
    TextField mfld;
    Label cglab;
    Label cplab;
    Label mlab;
    Panel designcardpanel;
    CardLayout designcardlayout;
    RocketCanvas rocketpic;
    Button launchbutton;
    Button resetbutton;
    Button pasresbutton;
    Scrollbar laadj;
    Scrollbar speedadj;
    Scrollbar wvadj;
    Label lalab;
    Label speedlab;
    Label timelabel;
    Label velocitylabel;
	Label maxaltlabel;
	Label wvlab;
    TextField lafld;
    TextField speedfld;
    TextField wvfld;
    /**
     * Assigned only inside the try block in init. Every flight-card listener and several design
     * listeners dereference it.
     */
    LaunchThread launchthrd;
    
    public void init() {
        // designphase is added to this container before flightphase, so the CardLayout shows the
        // design card first. Both phase buttons call next on the same layout.
        setLayout(baselayout = new CardLayout());
        designphase = new Panel();
        flightphase = new Panel();
        designphase.setBackground(Color.white);
        flightphase.setBackground(Color.white);
        
        Container materialselectframe = new Panel();
        // One constraints object is reused for every add. GridBagLayout keeps its own copy at each
        // add, so changing gbc afterwards only affects components added later.
        GridBagConstraints gbc = new GridBagConstraints();
        materialselectframe.setLayout(new GridBagLayout());
        
        // Column 0 holds the nose cone controls and column 1 holds the fin controls. weighty
        // switches between 0 for labels and 1 for inputs, so spare height goes to the rows that
        // hold the inputs.
        gbc.weightx = 50; gbc.gridy = 0; gbc.gridx = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL; gbc.anchor = gbc.NORTH;
        gbc.weighty = 0;
        ncmlab = new Label("Nose Cone Material:");
        materialselectframe.add(ncmlab,gbc);
        gbc.weighty = 1; gbc.gridy += 1;
        ncmlst = new Choice(); ncmlst.addItemListener(new ncmLL());
        ncmlst.add("balsa"); ncmlst.add("hollow plastic"); ncmlst.add("custom");
        materialselectframe.add(ncmlst,gbc);
        gbc.weighty = 0; gbc.gridy += 1;
        ncmcustlab = new Label("Custom Nose Cone Density(g/cubic cm) :");
        ncmcustlab.setForeground(Color.gray);
        materialselectframe.add(ncmcustlab,gbc);
        gbc.weighty = 1; gbc.gridy += 1;
        // The custom-density field starts grey, read-only and disabled. ncmLL enables it only
        // while "custom" is selected.
        ncmcustfld = new TextField(5); 
        ncmcustfld.setBackground(Color.lightGray); ncmcustfld.setEditable(false);
        ncmcustfld.addActionListener(new ncmcustTL());
        ncmcustfld.setEnabled(false);
        materialselectframe.add(ncmcustfld,gbc);
        
        gbc.gridy = 0; gbc.gridx += 1; gbc.weighty = 0;
        fmlab = new Label("Fin Material:");
        materialselectframe.add(fmlab,gbc);
        gbc.weighty = 1; gbc.gridy += 1;
        fmlst = new Choice();
        fmlst.add("1/8\" balsa"); fmlst.add("1/4\" balsa");
        fmlst.add("1/8\" plastic"); fmlst.add("1/4\" plastic");
        fmlst.add("1/8\" custom"); fmlst.add("1/4\" custom");
        fmlst.addItemListener(new fmLL());
        materialselectframe.add(fmlst,gbc);
        gbc.weighty = 0; gbc.gridy += 1;
        fmcustlab = new Label("Custom Fin Density(g/cubic cm) :");
        fmcustlab.setForeground(Color.gray);
        materialselectframe.add(fmcustlab,gbc);
        gbc.weighty = 1; gbc.gridy += 1;
        fmcustfld = new TextField(5); fmcustfld.setEditable(false);//makes the box unwritable
        fmcustfld.setBackground(Color.lightGray);
        fmcustfld.addActionListener(new fmcustTL());
        fmcustfld.setEnabled(false);
        materialselectframe.add(fmcustfld,gbc);
        
        // gridwidth 2 makes the engine rows, payload rows and later rows span both material
        // columns.
        gbc.gridwidth = 2; gbc.gridy += 1; gbc.gridx = 0;
        gbc.weighty = 0;
        elab = new Label("Engine:");
        materialselectframe.add(elab,gbc);
        gbc.weighty = 1; gbc.gridy += 1;
        elst = new Choice();
        elst.add(Constants.HA62.name); elst.add(Constants.A83.name); elst.add(Constants.A85.name);
        elst.add(Constants.B62.name); elst.add(Constants.B64.name); elst.add(Constants.B66.name);
        elst.add(Constants.C63.name); elst.add(Constants.C65.name); elst.add(Constants.C67.name);
        elst.add(Constants.D123.name); elst.add(Constants.D125.name); elst.add(Constants.D127.name);
        // Preselects the name of the starting engine, so the list agrees with the engine passed to
        // RocketParams.
        elst.select(engine.name);
        elst.addItemListener(new eLL());
        materialselectframe.add(elst,gbc);
        
        gbc.gridy += 1; gbc.weighty = 0;
        rpmasslab = new Label("Recovery System and Payload Mass(g) :");
        materialselectframe.add(rpmasslab,gbc);
        gbc.weighty = 0;
        gbc.gridy += 1;
        rpmassadj = new Scrollbar(Scrollbar.HORIZONTAL);
        rpmassadj.setMinimum(0);
        // An AWT scrollbar can only reach its maximum minus its visible amount. By default the
        // visible amount and the block increment are both 10, so adding the block increment lets
        // the value reach 500 grams.
        rpmassadj.setMaximum(500+rpmassadj.getBlockIncrement());
        // The cast truncates the starting mass, so 15.0 becomes position 15.
        rpmassadj.setValue((int)recpaymass);
        rpmassadj.addAdjustmentListener(new rpmassAL());
        materialselectframe.add(rpmassadj,gbc);
        gbc.gridy += 1;
        // fill NONE keeps the mass field at its natural eight-column width instead of stretching
        // it across both columns.
        gbc.fill = gbc.NONE;
        rpmassfld = new TextField(8);
        rpmassfld.setText(Double.toString(recpaymass));
        rpmassfld.addActionListener(new rpmassTL());
        materialselectframe.add(rpmassfld,gbc);
        
        gbc.gridy += 1;
        gbc.gridwidth = 1; gbc.weighty = 1;
        gbc.anchor = gbc.SOUTH;
        pdlab = new Label("Parachute Diameter:");
        materialselectframe.add(pdlab,gbc);
        gbc.gridy += 1;
        gbc.weighty = 0;
        gbc.anchor = gbc.NORTH;
        pdlst = new Choice();
        pdlst.add("1 foot (30 cm)"); pdlst.add("2 feet (60 cm)"); pdlst.add("3 feet (90 cm)");
        pdlst.select("1 foot (30 cm)");
        pdlst.addItemListener(new pdLL());
        materialselectframe.add(pdlst,gbc);
        
        // Moving back one row and one column puts the drag coefficient label beside the parachute
        // label, and its field beside the parachute Choice.
        gbc.gridy -= 1; gbc.gridx += 1; gbc.weighty = 1;
        gbc.anchor = gbc.SOUTH;
        cdlab = new Label("Drag Coefficient:");
        materialselectframe.add(cdlab,gbc);
        gbc.gridy += 1; gbc.weighty = 0;
        gbc.anchor = gbc.NORTH;
        cdfld = new TextField(6);
        // The field starts at 0.7, but init does not pass this number to LaunchThread. Only cdTL
        // copies a typed value into launchpic.co_o_drag.
        cdfld.setText(Double.toString(.7));
        cdfld.addActionListener(new cdTL());
        materialselectframe.add(cdfld,gbc);

        Container dimensionchangeframe = new Panel();
        GridBagConstraints gbc1 = new GridBagConstraints();
        dimensionchangeframe.setLayout(new GridBagLayout());
        
        // The columns pair body length with body diameter, nose cone length with fin length, fin
        // width with fin height, and zoom with fin count. Each control is a label, a text field
        // and a scrollbar, and the scrollbar rows get weighty 50 so they take the spare height.
        gbc1.weightx = 0; gbc1.gridy = 0; gbc1.gridx = 0;
        gbc1.weighty = 0; gbc1.fill = gbc1.NONE; 
        bllab = new Label("Body Length(cm) :");
        dimensionchangeframe.add(bllab,gbc1);
        gbc1.gridy += 1;
        blfld = new TextField(6);
        blfld.addActionListener(new blTL());
        blfld.setText(Double.toString(bodylength));
        dimensionchangeframe.add(blfld,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
        bladj = new Scrollbar(Scrollbar.VERTICAL);
        // Here min 100 and max 1000 give blmod = 1100. Body length therefore runs from 100 /
        // Constants.dpicpixpercm to 1000 / Constants.dpicpixpercm centimetres.
        blmod = this.setScrollRange(bladj,100,1000,bodylength);
        bladj.addAdjustmentListener(new blAL());
        dimensionchangeframe.add(bladj,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 0; gbc1.fill = gbc1.NONE;
        bwlab = new Label("Body Diameter(cm) :");
        dimensionchangeframe.add(bwlab,gbc1);
        gbc1.gridy += 1;
        bwfld = new TextField(6);
        bwfld.addActionListener(new bwTL());
        bwfld.setText(Double.toString(bodywidth));
        dimensionchangeframe.add(bwfld,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
        bwadj = new Scrollbar(Scrollbar.VERTICAL);
        // Positions 14 to 60 set the outer limits for body diameter. bwAL and bwTL also raise the
        // lower limit to the current engine width plus 0.1.
        bwmod = this.setScrollRange(bwadj,14,60,bodywidth);
        bwadj.addAdjustmentListener(new bwAL());
        dimensionchangeframe.add(bwadj,gbc1);
        
        gbc1.gridx += 1; gbc1.gridy =  0;
        gbc1.weighty = 0; gbc1.fill = gbc1.NONE; 
        ncllab = new Label("Nose Cone Length(cm) :");
        dimensionchangeframe.add(ncllab,gbc1);
        gbc1.gridy += 1;
        nclfld = new TextField(6);
        nclfld.addActionListener(new nclTL());
        nclfld.setText(Double.toString(noseconelength));
        dimensionchangeframe.add(nclfld,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
        ncladj = new Scrollbar(Scrollbar.VERTICAL);
        nclmod = this.setScrollRange(ncladj,40,300,noseconelength);
        ncladj.addAdjustmentListener(new nclAL());
        dimensionchangeframe.add(ncladj,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 0; gbc1.fill = gbc1.NONE;
        fllab = new Label("Fin Length(cm) :");
        dimensionchangeframe.add(fllab,gbc1);
        gbc1.gridy += 1;
        flfld = new TextField(6);
        flfld.addActionListener(new flTL());
        flfld.setText(Double.toString(finlength));
        dimensionchangeframe.add(flfld,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
        fladj = new Scrollbar(Scrollbar.VERTICAL);
        flmod = this.setScrollRange(fladj,40,500,finlength);
        fladj.addAdjustmentListener(new flAL());
        dimensionchangeframe.add(fladj,gbc1);
        
        gbc1.gridx += 1; gbc1.gridy =  0; 
        gbc1.weighty = 0; gbc1.fill = gbc1.NONE;
        fwlab = new Label("Fin Width(cm) :");
        dimensionchangeframe.add(fwlab,gbc1);
        gbc1.gridy += 1;
        fwfld = new TextField(6);
        fwfld.addActionListener(new fwTL());
        fwfld.setText(Double.toString(finwidth));
        dimensionchangeframe.add(fwfld,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
		fwadj = new Scrollbar(Scrollbar.VERTICAL);
		fwmod = this.setScrollRange(fwadj,20,200,finwidth);
		fwadj.addAdjustmentListener(new fwAL());
		dimensionchangeframe.add(fwadj,gbc1);
		gbc1.gridy += 1;
		gbc1.weighty = 0; gbc1.fill = gbc1.NONE;
		fhlab = new Label("Fin Height(cm) :");
		dimensionchangeframe.add(fhlab,gbc1);
		gbc1.gridy += 1;
		fhfld = new TextField(6);
		fhfld.addActionListener(new fhTL());
		fhfld.setText(Double.toString(finheight));
		dimensionchangeframe.add(fhfld,gbc1);
		gbc1.gridy += 1;
		gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
        fhadj = new Scrollbar(Scrollbar.VERTICAL);
        // With min 0 the sum is 500, and the starting fin height of 0 gives position 500. That is
        // the bottom of this inverted scrollbar.
        fhmod = this.setScrollRange(fhadj,0,500,finheight);
        fhadj.addAdjustmentListener(new fhAL());
        dimensionchangeframe.add(fhadj,gbc1);
        
        gbc1.gridx += 1; gbc1.gridy = 0; 
        gbc1.weighty = 0; gbc1.fill = gbc1.NONE;
        zlab = new Label("Zoom(%) :");
        dimensionchangeframe.add(zlab,gbc1);
        gbc1.gridy += 1;
        zfld = new TextField(6);
        zfld.addActionListener(new zTL());
        zfld.setText(Integer.toString(zoom));
        dimensionchangeframe.add(zfld,gbc1);
        gbc1.gridy += 1;
        gbc1.weighty = 50; gbc1.fill = gbc1.VERTICAL;
        zadj = new Scrollbar(Scrollbar.VERTICAL);
        zmod = this.setScrollRange(zadj,10,300,zoom);
        // setScrollRange scales its value by Constants.dpicpixpercm, which does not suit a
        // percentage. This line replaces that position with zmod - zoom, so 310 - 67 = 243.
        zadj.setValue(zmod-zoom);
        zadj.addAdjustmentListener(new zAL());
        dimensionchangeframe.add(zadj,gbc1);
        gbc1.gridy += 1;
        gbc1.anchor = gbc1.NORTHWEST;
        fnlab = new Label("Number of Fins:");
        dimensionchangeframe.add(fnlab,gbc1);
        gbc1.gridy += 1;
        fourfinbox = new Checkbox("Four Fins",false);
        dimensionchangeframe.add(fourfinbox,gbc1);
		gbc1.gridy += 1;
		threefinbox = new Checkbox("Three Fins",false);
		dimensionchangeframe.add(threefinbox,gbc1);
		
		// Each checkbox gets a listener that knows its own fin count and the other box's fin
		// count. This lets the pair act like one exclusive choice.
		fourfinbox.addItemListener(new fnCL(fourfinbox,threefinbox,4,3));
		threefinbox.addItemListener(new fnCL(threefinbox,fourfinbox,3,4));
		
		// Only the display is set here. The rocket's fin count already comes from finnumber
		// through RocketParams.
		if (finnumber == 3){
		    threefinbox.setState(true);
        } else { fourfinbox.setState(true); }
        
    //Formatting design phase of applet
        
        designphase.setLayout(new GridBagLayout());
        GridBagConstraints gbc2 = new GridBagConstraints();
        
        // The launch button sits at the top left. The drawing goes under it, spanning two columns
        // and four rows. The Design and Materials buttons sit above the card panel to the right,
        // and the three result fields sit in the rows below.
        gbc2.anchor = gbc2.WEST; gbc2.weighty = 0; gbc2.weightx = .01;
        gbc2.gridx = 0; gbc2.gridy = 0; gbc2.gridheight = 1; gbc2.gridwidth = 1;
       
        fpbutton = new Button("Launch Rocket");
        fpbutton.setBackground(Color.blue);
		fpbutton.setForeground(Color.white);
        fpbutton.addActionListener(new phasebutBL());
        designphase.add(fpbutton,gbc2);
               
        gbc2.gridy += 1; gbc2.anchor = gbc2.CENTER; gbc2.weighty = 99.99; gbc2.weightx = 99.99;
        gbc2.gridheight = 4; gbc2.gridwidth = 2; gbc2.fill = gbc2.BOTH;
        // The centre-of-gravity, centre-of-pressure and mass fields are created inside this call
        // and handed to CgCpMOutput. The same field objects are made read-only and placed in the
        // panel further down this method.
        rocketpic = new RocketCanvas(new RocketParams(noseconedensity,findensitythickness,
									engine,recpaymass,bodylength,bodywidth,noseconelength,
								finlength,finwidth,finheight,finnumber,parachutediameter),zoom,
				new CgCpMOutput(cgfld = new TextField(6),cpfld = new TextField(6),mfld = new TextField(6)));
        designphase.add(rocketpic,gbc2);
        gbc2.fill = gbc2.HORIZONTAL; gbc2.gridheight = 1; gbc2.gridwidth = 4;
        gbc2.gridy = 0; gbc2.gridx += 1; gbc2.weightx = 0; gbc2.weighty = 0;
        design = new Button("Design");
        design.addActionListener(new dbutBL());
        designphase.add(design,gbc2);
        gbc2.weightx = 0; gbc2.gridx += 4; gbc2.gridwidth = 2;
        materials = new Button("Materials");
        materials.addActionListener(new mbutBL());
        designphase.add(materials,gbc2);
        // Moving gridx back by 4 returns to the Design button's column, so the card panel spans
        // six columns under both buttons.
        gbc2.fill = gbc2.BOTH; gbc2.gridx -= 4; gbc2.gridy += 1; gbc2.weighty = 100;
        gbc2.gridwidth = 6;
        designcardpanel = new Panel();
        designcardpanel.setLayout(designcardlayout = new CardLayout());
        // The names "design" and "materials" are the keys that dbutBL and mbutBL pass to
        // designcardlayout.show.
        designcardpanel.add(dimensionchangeframe,"design");
        designcardpanel.add(materialselectframe,"materials");
        designphase.add(designcardpanel,gbc2);
        gbc2.weightx = 0; gbc2.weighty = 0; gbc2.gridwidth = 2; gbc2.gridy += 1;
        gbc2.fill = gbc2.NONE;
        cglab = new Label("Center of Gravity(cm) :");
        designphase.add(cglab,gbc2);
        gbc2.gridy += 1;
        gbc2.fill = gbc2.HORIZONTAL;
        // These fields are display-only, and nothing in this class writes their text.
        cgfld.setEditable(false);
        designphase.add(cgfld,gbc2);
        // Moving up one row and right two columns starts the next label-over-field pair, placed
        // beside the previous pair.
        gbc2.gridy += -1; gbc2.gridx += 2; gbc2.weightx = 0;
        gbc2.fill = gbc2.NONE;
        cplab = new Label("Center of Pressure(cm) :");
        designphase.add(cplab,gbc2);
        gbc2.gridy += 1;
        gbc2.fill = gbc2.HORIZONTAL;
        cpfld.setEditable(false);
        designphase.add(cpfld,gbc2);
        gbc2.gridy += -1; gbc2.gridx += 2; gbc2.weightx = 0;
        gbc2.fill = gbc2.NONE;
        mlab = new Label("Rocket Mass(g) :");
        designphase.add(mlab,gbc2);
        gbc2.gridy += 1;
        gbc2.fill = gbc2.HORIZONTAL;
        mfld.setEditable(false);
        designphase.add(mfld,gbc2);
        
        add(designphase,"designphase");
        
//Formatting flight phase panel
        
        flightphase.setLayout(new GridBagLayout());
        GridBagConstraints gbc3 = new GridBagConstraints();
        
        // The launch picture fills column 0 across ten rows and takes all spare space. The control
        // column and readout column are added to its right.
        gbc3.fill = gbc3.BOTH; gbc3.weightx = 100; gbc3.weighty = 100;
        gbc3.gridx = 0; gbc3.gridy = 0;
        gbc3.gridheight = 10; gbc3.gridwidth = 1;
        
        try{
        	// The sound files are resolved against getCodeBase. The three impact clips go to
        	// LaunchThread together as one array.
        	AudioClip burnclip = getAudioClip(new URL(getCodeBase() + "thrusters.au"));
        	AudioClip thudclip1 = getAudioClip(new URL(getCodeBase() + "1-metallic.au"));
        	AudioClip thudclip2 = getAudioClip(new URL(getCodeBase() + "2-metallic.au"));
        	AudioClip thudclip3 = getAudioClip(new URL(getCodeBase() + "3-metallic.au"));
        	AudioClip[] thudclips = { thudclip1,thudclip2,thudclip3 };
        	launchthrd = new LaunchThread(rocketpic.rocket,launchangle,
						windvelocity,percentrealtime,burnclip,thudclips);
        	flightphase.add(launchthrd.launchpic,gbc3);
        	// The simulation thread starts during init and runs beside the event thread. It is
        	// steered only through its pause flag and the fields of launchpic that the listeners
        	// below write.
        	launchthrd.start();
        } catch(MalformedURLException e) {
        }
        gbc3.fill = gbc3.HORIZONTAL; gbc3.gridx += 1; gbc3.gridheight = 1;
        gbc3.anchor = gbc3.WEST; gbc3.weighty = 0; gbc3.weightx = 0;
        dpbutton = new Button("Design Rocket");
        dpbutton.setBackground(Color.blue);
		dpbutton.setForeground(Color.white);
        // The same listener class as the "Launch Rocket" button. Both flip to the other card.
        dpbutton.addActionListener(new phasebutBL());
        flightphase.add(dpbutton,gbc3);
        gbc3.gridy += 1;
        launchbutton = new Button("Begin Launch");
        launchbutton.setBackground(Color.red.brighter());
        launchbutton.addActionListener(new launchbutBL());
        flightphase.add(launchbutton,gbc3);
        gbc3.gridy += 1;
        resetbutton = new Button("Reset");
        resetbutton.setBackground(Color.white);
        resetbutton.addActionListener(new resetbutBL());
        flightphase.add(resetbutton,gbc3);
        gbc3.gridy += 1;
        pasresbutton = new Button("Pause");
        pasresbutton.setBackground(Color.yellow);
        pasresbutton.addActionListener(new pasresbutBL());
        flightphase.add(pasresbutton,gbc3);
        gbc3.gridy += 1; gbc3.fill = gbc3.NONE; gbc3.anchor = gbc3.CENTER;
        lalab = new Label("Launch Angle(degees):");
        flightphase.add(lalab,gbc3);
        gbc3.gridy += 1;
        lafld = new TextField(6);
        lafld.addActionListener(new laTL());
        lafld.setText(Double.toString(launchangle));
        flightphase.add(lafld,gbc3);
        gbc3.gridy += 1; gbc3.fill = gbc3.VERTICAL; gbc3.weighty = 30;
        laadj = new Scrollbar(Scrollbar.VERTICAL);
        // setMaximum runs before setMinimum. The reachable angle range is 60 to 90 degrees, and
        // the value starts at launchangle, which is 90.
        laadj.setMaximum(90+laadj.getBlockIncrement());
        laadj.setMinimum(60);
        laadj.setValue(launchangle);
        laadj.addAdjustmentListener(new laAL());
        flightphase.add(laadj,gbc3);
        gbc3.gridy += 1;
        gbc3.fill = gbc3.NONE;
        gbc3.weighty = 0;
        speedlab = new Label("Percentage Real Time:");
        flightphase.add(speedlab,gbc3);
        gbc3.gridy += 1;
        speedfld = new TextField(6);
        speedfld.addActionListener(new speedTL());
        speedfld.setText(Double.toString(percentrealtime));
        flightphase.add(speedfld,gbc3);
        gbc3.gridy += 1; gbc3.fill = gbc3.VERTICAL; gbc3.weighty = 30;
        speedadj = new Scrollbar(Scrollbar.VERTICAL);
        // Arrow clicks step the speed by 25 percent. Block clicks use the default block increment.
        speedadj.setUnitIncrement(25);
        speedadj.setMaximum(1000+speedadj.getBlockIncrement());
        speedadj.setMinimum(100);
        speedadj.setValue(percentrealtime);
        speedadj.addAdjustmentListener(new speedAL());
        flightphase.add(speedadj,gbc3);
        
        gbc3.gridy = 0; gbc3.weighty = 0; gbc3.gridx += 1; gbc3.anchor = gbc3.CENTER;
        gbc3.fill = gbc3.NONE;
        timelabel = new Label("Time Elapsed(s):");
        flightphase.add(timelabel,gbc3);
        gbc3.gridy += 1;
        // The time, velocity and altitude fields belong to launchthrd. These adds read them, so
        // they rely on the try block having created the thread.
        flightphase.add(launchthrd.timefld,gbc3);
        gbc3.gridy += 1; 
        velocitylabel = new Label("Current Velocity(m/s):");
        flightphase.add(velocitylabel,gbc3);
        gbc3.gridy += 1;
        flightphase.add(launchthrd.velocityfld,gbc3);
        gbc3.gridy += 1;
        maxaltlabel = new Label("Max Altitude Attained(m):");
        flightphase.add(maxaltlabel,gbc3);
        gbc3.gridy += 1;
        flightphase.add(launchthrd.maxaltfld,gbc3);
        // Advancing gridy twice leaves one empty row between the altitude readout and the wind
        // controls.
        gbc3.gridy += 1; gbc3.gridy += 1; gbc3.fill = gbc3.NONE;
        gbc3.weighty = 0;
        wvlab = new Label("Wind Speed(mph):");
        flightphase.add(wvlab,gbc3);
        gbc3.gridy += 1;
        wvfld = new TextField(6);
        wvfld.addActionListener(new wvTL());
        wvfld.setText(Double.toString(windvelocity));
        flightphase.add(wvfld,gbc3);
        gbc3.gridy += 1; gbc3.fill = gbc3.VERTICAL; gbc3.weighty = 30;
        wvadj = new Scrollbar(Scrollbar.VERTICAL);
        wvadj.setMaximum(500+wvadj.getBlockIncrement());
        wvadj.setMinimum(-500);
        // Wind is stored on the scrollbar as mph multiplied by -10. For example, 2.5 mph becomes
        // position -25, and the range of -500 to 500 covers -50 to 50 mph. The negative factor
        // puts positive wind toward the top of the scrollbar.
        wvadj.setValue((int)(windvelocity*-10));
        wvadj.addAdjustmentListener(new wvAL());
        flightphase.add(wvadj,gbc3);
        
        add(flightphase,"flightphase");
    }
    
	// The scrollbar runs inverted (top = largest); the returned sum converts between position and value.
	public int setScrollRange(Scrollbar scrollbar, int min, int max, double value)
	{
        int summinmax = max+min;
		scrollbar.setMaximum(max+scrollbar.getBlockIncrement());
        scrollbar.setMinimum(min);
        // For body length, min 100 and max 1000 give 1100, and the position is 1100 -
        // (int)(Constants.dpicpixpercm * 33). Because the sum equals min+max, positions min..max
        // map back to values from min to max divided by the same factor. That is why the text
        // listeners compare typed values against getMinimum() / Constants.dpicpixpercm.
        scrollbar.setValue(summinmax-(int)(Constants.dpicpixpercm*value));
        return summinmax;
	}
	
    public double roundtotenths(double inputdouble)
    {
        // Math.round works on the tenths. For example, 12.345 becomes 123.45, rounds to 123, and
        // returns 12.3; -0.05 becomes -0.5, rounds up to 0, and returns 0.0.
        return Math.round(inputdouble * 10)/10.0;
    }
	    
	
	class phasebutBL implements ActionListener{
	    public void actionPerformed(ActionEvent e)
	    {
	        // Every switch in either direction pauses the flight, resets the launch picture and
	        // restores the yellow "Pause" look. With two cards, next alternates between them,
	        // wrapping from the flight card back to the design card.
	        launchthrd.pause = true;
            launchthrd.launchpic.initialize();
            launchthrd.launchpic.repaint();
            pasresbutton.setBackground(Color.yellow);
            pasresbutton.setForeground(Color.black);
			pasresbutton.setLabel("Pause");
	        baselayout.next(designphase.getParent());
	    }
	}
	
	class launchbutBL implements ActionListener{
	    public void actionPerformed(ActionEvent e)
	    {
	        // The launch sequence sets pause, waits one second on the calling thread, and resets
	        // the picture and the three readouts. Only then does it set launchphase to 1 and clear
	        // pause, so the thread sees the new phase when it resumes.
	        launchthrd.pause = true;
	        pasresbutton.setBackground(Color.yellow);
            pasresbutton.setForeground(Color.black);
			pasresbutton.setLabel("Pause");
            try{
                Thread.currentThread().sleep(1000);
            } catch (InterruptedException i) {}
            launchthrd.launchpic.initialize();
            launchthrd.timefld.setText(Double.toString(launchthrd.launchpic.timeelapsed));
			launchthrd.velocityfld.setText(Double.toString(launchthrd.launchpic.lastyvelocity));
			launchthrd.maxaltfld.setText(Double.toString(launchthrd.launchpic.maxaltitude));
            launchthrd.launchpic.repaint();
            // Phase 1 is set before pause is cleared. The angle and wind listeners check
            // launchphase == 0 to decide whether they may still change the setup.
            launchthrd.launchpic.launchphase = 1;
            launchthrd.pause = false;
	    }
	}
	
	class resetbutBL implements ActionListener{
	    public void actionPerformed(ActionEvent e) {
	        // Reset does the same stop-and-initialize steps as launch, but it leaves pause set and
	        // does not touch launchphase.
	        launchthrd.pause = true;
	        pasresbutton.setBackground(Color.yellow);
            pasresbutton.setForeground(Color.black);
			pasresbutton.setLabel("Pause");
	        launchthrd.launchpic.initialize();
	        launchthrd.timefld.setText(Double.toString(launchthrd.launchpic.timeelapsed));
			launchthrd.velocityfld.setText(Double.toString(launchthrd.launchpic.lastyvelocity));
			launchthrd.maxaltfld.setText(Double.toString(launchthrd.launchpic.maxaltitude));
	        launchthrd.launchpic.repaint();
	    }
	}
	
	class pasresbutBL implements ActionListener{
	    public void actionPerformed(ActionEvent e) {
	        // A yellow background marks the "Pause" state. The toggle runs when the flight is
	        // running and past phase 0, or when the button is not yellow, meaning it shows
	        // "Resume". Pressing Pause before launch therefore does nothing. The nested if has no
	        // braces, so the repaint below runs in every case.
	        if((launchthrd.pause == false && launchthrd.launchpic.launchphase != 0) || 
	                pasresbutton.getBackground() != Color.yellow)
	            if (launchthrd.pause == false) {
	    	        launchthrd.pause = true;
	    	        pasresbutton.setBackground(Color.magenta.darker().darker());
	    	        pasresbutton.setForeground(Color.white);
					pasresbutton.setLabel("Resume");
	            } else {
	                launchthrd.pause = false;
	                pasresbutton.setBackground(Color.yellow);
	                pasresbutton.setForeground(Color.black);
					pasresbutton.setLabel("Pause");
	            }
	       repaint();
	    }
	}
	
	class laAL implements AdjustmentListener {
	    public void adjustmentValueChanged(AdjustmentEvent e) {
	        if(launchthrd.launchpic.launchphase == 0) {
	            // The angle can only change in phase 0. Once a launch has begun, the else branch
	            // puts the scrollbar back to the angle the picture is using.
	            launchthrd.launchpic.launchangle = laadj.getValue();
	            lafld.setText(Double.toString(laadj.getValue()));
	            launchthrd.launchpic.initialize();
	            launchthrd.launchpic.repaint();
	        } else laadj.setValue(launchthrd.launchpic.launchangle);	     
	    }
	}
	
	class laTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        if(launchthrd.launchpic.launchphase == 0) {
	            try {
	                double d = (Double.valueOf(lafld.getText())).doubleValue();
	                // The upper limit is the maximum minus the block increment, which is 90 here.
	                // For example, typing 120 becomes 90.0 and typing 45 becomes 60.0, and the
	                // corrected text is written back.
	                if (d < laadj.getMinimum() || d > laadj.getMaximum()-laadj.getBlockIncrement()) {
	                    if (d < laadj.getMinimum())
	                        d = laadj.getMinimum();
	                    if (d > laadj.getMaximum()-laadj.getBlockIncrement())
	                        d = laadj.getMaximum()-laadj.getBlockIncrement();
	                    lafld.setText(Double.toString(d));
	                }
	                laadj.setValue((int)d);
	                launchthrd.launchpic.launchangle = (int)d;
	                launchthrd.launchpic.initialize();
	            } catch (NumberFormatException n) {
	                // Text that is not a number is replaced by the scrollbar's current value, so
	                // the field and the scrollbar stay consistent.
	                lafld.setText(Double.toString(laadj.getValue()));
	            }
	        } else lafld.setText(Double.toString(launchthrd.launchpic.launchangle));
	    }
	}
	
	class speedAL implements AdjustmentListener {
	    public void adjustmentValueChanged(AdjustmentEvent e) {
	            // Unlike angle and wind, the speed applies in any phase, so it can change in the
	            // middle of a flight.
	            launchthrd.percentrealtime = speedadj.getValue();
	            speedfld.setText(Double.toString(speedadj.getValue()));
	    }
	}
	
	class speedTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	            try {
	                double d =(Double.valueOf(speedfld.getText())
							).doubleValue();
	                if (d < speedadj.getMinimum() || 
						d > speedadj.getMaximum()-speedadj.getBlockIncrement()) {
	                    if (d < speedadj.getMinimum())
	                        d = speedadj.getMinimum();
	                    if (d > speedadj.getMaximum()-speedadj.getBlockIncrement())
	                        d = speedadj.getMaximum()-speedadj.getBlockIncrement();
	                    speedfld.setText(Double.toString(d));
	                }
	                speedadj.setValue((int)d);
	                launchthrd.percentrealtime = (int)d;
	            } catch (NumberFormatException n) {
	                speedfld.setText(Double.toString(speedadj.getValue()));
	            }
	    }
	}
	
	class wvAL implements AdjustmentListener {
	    public void adjustmentValueChanged(AdjustmentEvent e) {
	        if(launchthrd.launchpic.launchphase == 0) {
	            // The position is divided by -10. For example, position -25 gives a wind of 2.5
	            // mph.
	            launchthrd.launchpic.windvelocity =  wvadj.getValue()/-10.0;
	            wvfld.setText(Double.toString(wvadj.getValue()/-10.0));
	            launchthrd.launchpic.initialize();
	        } else wvadj.setValue((int)(launchthrd.launchpic.windvelocity*-10));
	    }
	}
	    
	class wvTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        if(launchthrd.launchpic.launchphase == 0) {
	            try { 
	                // The typed mph is scaled to a scrollbar position before clamping. For
	                // example, 12.5 becomes -125; 60 becomes -600, is clamped to -500, and the
	                // text is rewritten as 50.0.
	                double d = (Double.valueOf(wvfld.getText())).doubleValue()*(-10);
	                if (d < wvadj.getMinimum() || d > wvadj.getMaximum()-wvadj.getBlockIncrement()) {
	                    if (d < wvadj.getMinimum())
	                        d = wvadj.getMinimum();
	                    if (d > wvadj.getMaximum()-wvadj.getBlockIncrement())
	                        d = wvadj.getMaximum()-wvadj.getBlockIncrement();
	                    wvfld.setText(Double.toString(d/-10.0));
	                }
	                wvadj.setValue((int)d);
	                launchthrd.launchpic.windvelocity = d/-10.0;
	                // Reinitialising the picture applies the new wind to the picture before
	                // launch.
	                launchthrd.launchpic.initialize();
	            } catch (NumberFormatException n) {
	                wvfld.setText(Double.toString(wvadj.getValue()/-10.0));
	            }
	        } else wvfld.setText(Double.toString((int)(launchthrd.launchpic.windvelocity)));
	    } 
	}
    
		
	class dbutBL implements ActionListener{
	    public void actionPerformed(ActionEvent e) {
	       designcardlayout.show(designcardpanel,"design");
	    }
	}
	
	class mbutBL implements ActionListener{
	    public void actionPerformed(ActionEvent e) {
	        designcardlayout.show(designcardpanel,"materials");
	    }
	}
	
	class ncmLL implements ItemListener {
	    public void itemStateChanged(ItemEvent e) {
	        // Balsa and hollow plastic set fixed densities. Choosing "custom" leaves the current
	        // density in place until ncmcustTL accepts a typed value. Leaving "custom" clears and
	        // disables the field, but the density stays as the branch above set it.
	        if (ncmlst.getSelectedItem() == "balsa")
	            rocketpic.rocket.noseconedensity = Constants.balsadensity;       
	        if (ncmlst.getSelectedItem() == "hollow plastic")
	            rocketpic.rocket.noseconedensity = Constants.hollowplasticdensity; 
	        if (ncmlst.getSelectedItem() != "custom") {
	            ncmcustlab.setForeground(Color.gray);
	            ncmcustfld.setBackground(Color.lightGray);
	            ncmcustfld.setEditable(false);
	            ncmcustfld.setText("");
	            ncmcustfld.setEnabled(false);
	        } else {
	            ncmcustlab.setForeground(Color.black);
	            ncmcustfld.setBackground(null);
	            ncmcustfld.setEditable(true);
	            ncmcustfld.setEnabled(true);
	        }
	        rocketpic.repaint();
	    }
	}
	    
	class ncmcustTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        try {
	            Double newdensity = Double.valueOf(ncmcustfld.getText());
	            // Custom density is clamped to the range 0.001 to 100 g per cubic cm, and the
	            // clamped text is written back.
	            if (newdensity < .001) {
	                newdensity = Double.valueOf("0.001");
	                ncmcustfld.setText("0.001");
	            }
	            if (newdensity > 100) {
	                newdensity = Double.valueOf("100.0");
	                ncmcustfld.setText("100.0");
	            }
	            rocketpic.rocket.noseconedensity = newdensity.doubleValue();
	            rocketpic.repaint();
	        } catch (NumberFormatException n){
	            // Text that is not a number returns the whole nose cone setting to balsa: the list
	            // selection, the density, and the greyed-out disabled field.
	            ncmlst.select("balsa");
	            rocketpic.rocket.noseconedensity = Constants.balsadensity;
	            ncmcustlab.setForeground(Color.gray);
		        ncmcustfld.setBackground(Color.lightGray);
		        ncmcustfld.setEditable(false);
		        ncmcustfld.setEnabled(false);
	            ncmcustfld.setText("");
	            rocketpic.repaint();
	        }
	    }
	}
	    
	class fmLL implements ItemListener {
	    public void itemStateChanged(ItemEvent e) {
	        // Each fin material multiplies its density by a thickness of 1/8 or 1/4 inch converted
	        // to cm, so the 1/4 inch options give twice the 1/8 inch value. The custom options
	        // change nothing here until fmcustTL runs.
	        if (fmlst.getSelectedItem() == "1/8\" balsa")
	            rocketpic.rocket.findensitythickness = Constants.balsadensity*(.125*Constants.cmperinch);       
	        if (fmlst.getSelectedItem() == "1/4\" balsa")
	            rocketpic.rocket.findensitythickness = Constants.balsadensity*(.25*Constants.cmperinch);  
	        if (fmlst.getSelectedItem() == "1/8\" plastic")
	            rocketpic.rocket.findensitythickness = Constants.plasticdensity*(.125*Constants.cmperinch);
	        if (fmlst.getSelectedItem() == "1/4\" plastic")
	            rocketpic.rocket.findensitythickness = Constants.plasticdensity*(.25*Constants.cmperinch);
	        if (fmlst.getSelectedItem() != "1/8\" custom" && fmlst.getSelectedItem() != "1/4\" custom") {
	            fmcustlab.setForeground(Color.gray);
	            fmcustfld.setBackground(Color.lightGray);
	            fmcustfld.setEditable(false);
	            fmcustfld.setText("");
	            fmcustfld.setEnabled(false);
	        } else {
	            fmcustlab.setForeground(Color.black);
	            fmcustfld.setBackground(null);
	            fmcustfld.setEditable(true);
	            fmcustfld.setEnabled(true);
	        }
	        rocketpic.repaint();
	    }
	}
	    
	class fmcustTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        try {
	            Double newdensity = Double.valueOf(fmcustfld.getText());
	            if (newdensity < .001) {
	                newdensity = Double.valueOf("0.001");
	                fmcustfld.setText("0.001");
	            }
	            if (newdensity > 100) {
	                newdensity = Double.valueOf("100.0");
	                fmcustfld.setText("100.0");
	            }
	            // The custom density uses the thickness of whichever custom item is selected, so
	            // the same typed density gives twice the value for 1/4 inch.
	            if (fmlst.getSelectedItem() == "1/8\" custom")
		            rocketpic.rocket.findensitythickness = newdensity.doubleValue()*(.125*Constants.cmperinch);
		        if (fmlst.getSelectedItem() == "1/4\" custom")
		            rocketpic.rocket.findensitythickness = newdensity.doubleValue()*(.25*Constants.cmperinch); 
	            rocketpic.repaint();
	        } catch (NumberFormatException n){
	            fmlst.select("1/8\" balsa");
	            // On bad input the fins return to the first list entry and its value, matching the
	            // starting fin setting.
	            rocketpic.rocket.findensitythickness = Constants.balsadensity*(.125*Constants.cmperinch);
	            fmcustlab.setForeground(Color.gray);
		        fmcustfld.setBackground(Color.lightGray);
		        fmcustfld.setEditable(false);
		        fmcustfld.setEnabled(false);
	            fmcustfld.setText("");
	            rocketpic.repaint();
	        }
	    }
	}
	    
	class eLL implements ItemListener {
	    public void itemStateChanged(ItemEvent e) {
	        // The name is matched back to its engine constant. The list can be shorter than all
	        // twelve names, because bwAL and bwTL remove engines that are too wide for the body.
	        if (elst.getSelectedItem() == Constants.HA62.name)
	            rocketpic.rocket.engine = Constants.HA62;
	        if (elst.getSelectedItem() == Constants.A83.name)
	            rocketpic.rocket.engine = Constants.A83;      
	        if (elst.getSelectedItem() == Constants.A85.name)
	            rocketpic.rocket.engine = Constants.A85;
	        if (elst.getSelectedItem() == Constants.B62.name)
	            rocketpic.rocket.engine = Constants.B62;
	        if (elst.getSelectedItem() == Constants.B64.name)
	            rocketpic.rocket.engine = Constants.B64;
	        if (elst.getSelectedItem() == Constants.B66.name)
	            rocketpic.rocket.engine = Constants.B66;
	        if (elst.getSelectedItem() == Constants.C63.name)
	            rocketpic.rocket.engine = Constants.C63;
	        if (elst.getSelectedItem() == Constants.C65.name)
	            rocketpic.rocket.engine = Constants.C65;
	        if (elst.getSelectedItem() == Constants.C67.name)
	            rocketpic.rocket.engine = Constants.C67;
	        if (elst.getSelectedItem() == Constants.D123.name)
	            rocketpic.rocket.engine = Constants.D123;
	        if (elst.getSelectedItem() == Constants.D125.name)
	            rocketpic.rocket.engine = Constants.D125;
	        if (elst.getSelectedItem() == Constants.D127.name)
	            rocketpic.rocket.engine = Constants.D127;
	        rocketpic.repaint();
	    }
	}
	
	class rpmassAL implements AdjustmentListener {
	    public void adjustmentValueChanged(AdjustmentEvent e) {
	            // The payload mass comes from the scrollbar in whole grams, from 0 to 500.
	            rocketpic.rocket.recpaymass = rpmassadj.getValue();
	            rpmassfld.setText(Double.toString(rpmassadj.getValue()));
	            rocketpic.repaint();
	    }
	}
	
	class rpmassTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	            try {
	                double d =(Double.valueOf(rpmassfld.getText())).doubleValue();
	                // A typed value is clamped to 0 to 500. The rocket keeps any fraction, but the
	                // scrollbar gets the truncated integer, so 12.7 g shows at position 12.
	                if (d < rpmassadj.getMinimum() || d > rpmassadj.getMaximum()-rpmassadj.getBlockIncrement()) {
	                    if (d < rpmassadj.getMinimum())
	                        d = rpmassadj.getMinimum();
	                    if (d > rpmassadj.getMaximum()-rpmassadj.getBlockIncrement())
	                        d = rpmassadj.getMaximum()-rpmassadj.getBlockIncrement();
	                    rpmassfld.setText(Double.toString(d));
	                }
	                rpmassadj.setValue((int)d);
	                rocketpic.rocket.recpaymass = d;
	                rocketpic.repaint();
	            } catch (NumberFormatException n) {
	                rpmassfld.setText(Double.toString(rpmassadj.getValue()));
	            }
	    }
	}
	
	class pdLL implements ItemListener {
	    public void itemStateChanged(ItemEvent e) {
	        // Diameters are stored in metres, so 30 cm becomes 0.3. The value goes to the flight
	        // picture's rocket, and no repaint follows because the design drawing is not touched.
	        if (pdlst.getSelectedItem() == "1 foot (30 cm)")
	            launchthrd.launchpic.rocket.parachutediameter = .3;
	        if (pdlst.getSelectedItem() == "2 feet (60 cm)")
	            launchthrd.launchpic.rocket.parachutediameter = .6;      
	        if (pdlst.getSelectedItem() == "3 feet (90 cm)")
	            launchthrd.launchpic.rocket.parachutediameter = .9;   
	    }
	}
	
	class cdTL implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        try {
	            double d =(Double.valueOf(cdfld.getText())).doubleValue();
	            // The drag coefficient is clamped to 0 to 2. Non-numeric text is replaced by the
	            // coefficient the picture already holds.
	            if (d < 0 || d > 2) {
	                if (d < 0)
	                    d = 0;
	                if (d > 2)
	                    d = 2;
	                cdfld.setText(Double.toString(d));
	            }
	            launchthrd.launchpic.co_o_drag = d;
	        } catch (NumberFormatException n) {
	            cdfld.setText(Double.toString(launchthrd.launchpic.co_o_drag));
	        }
	    }
	}

	class blAL implements AdjustmentListener {
		public void adjustmentValueChanged(AdjustmentEvent e) {
			// Body length must stay greater than fin height plus fin length. For example, with
			// fins 10 cm long and 0 cm high, any position giving 10 cm or less is refused.
			if ((blmod-bladj.getValue())/(Constants.dpicpixpercm) > rocketpic.rocket.finheight +
					rocketpic.rocket.finlength) {
				rocketpic.rocket.bodylength = (blmod-bladj.getValue())/(Constants.dpicpixpercm);
				blfld.setText(Double.
						toString((blmod-bladj.getValue())/(Constants.dpicpixpercm)));
			} else {
				// A refused move snaps the scrollbar to the minimum allowed length. The field
				// shows that length rounded to tenths, and the rocket gets the exact sum.
				bladj.setValue((int)(blmod-Constants.dpicpixpercm*
						(rocketpic.rocket.finheight +
						rocketpic.rocket.finlength)));
				blfld.setText(Double.toString(roundtotenths(rocketpic.rocket.finheight +
						rocketpic.rocket.finlength)));
				rocketpic.rocket.bodylength = rocketpic.rocket.finheight +
					rocketpic. rocket.finlength;
			}
			rocketpic.repaint(); 
		}
	}
		
	class blTL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try { 
				double d = (Double.valueOf(blfld.getText())).doubleValue();
				// Limits are applied in a fixed order: the scrollbar range first, then the fin
				// minimum. Because the fin minimum comes last, it wins even if it is above the
				// scrollbar's upper bound.
				if (d < rocketpic.rocket.finheight + rocketpic.rocket.finlength ||
						d < bladj.getMinimum()/(Constants.dpicpixpercm) || 
						d > (bladj.getMaximum()-bladj.getBlockIncrement())/(Constants.dpicpixpercm)) {
					if (d < bladj.getMinimum()/(Constants.dpicpixpercm))
						d = bladj.getMinimum()/(Constants.dpicpixpercm);
					if (d > (bladj.getMaximum()-bladj.getBlockIncrement())/(Constants.dpicpixpercm))
						d = (bladj.getMaximum()-bladj.getBlockIncrement())/(Constants.dpicpixpercm);
					if (d < rocketpic.rocket.finheight + rocketpic.rocket.finlength)
						d = rocketpic.rocket.finheight + rocketpic.rocket.finlength;
					blfld.setText(Double.toString(d));
				}
				bladj.setValue((int)(blmod-d*(Constants.dpicpixpercm)));
				rocketpic.rocket.bodylength = d;
				rocketpic.repaint();
			} catch (NumberFormatException n) {
				blfld.setText(Double.toString((blmod-bladj.getValue())/(Constants.dpicpixpercm)));
			}
		} 
	}
			
		class bwAL implements AdjustmentListener {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Body diameter cannot go below the current engine's width plus 0.1 cm. A smaller
				// position snaps back to that diameter.
				if (bwmod-bwadj.getValue() > Constants.dpicpixpercm*(rocketpic.rocket.engine.width + .1)) { 
					rocketpic.rocket.bodywidth = (bwmod-bwadj.getValue())/(Constants.dpicpixpercm);
					bwfld.setText(Double.toString((bwmod-bwadj.getValue())/(Constants.dpicpixpercm)));
				} else {
					bwadj.setValue((int)(bwmod-Constants.dpicpixpercm*(rocketpic.rocket.engine.width + .1)));
					bwfld.setText(Double.toString(roundtotenths(rocketpic.rocket.engine.width + .1)));
					rocketpic.rocket.bodywidth = rocketpic.rocket.engine.width + .1;
				}
				// The engine list uses its item count to track which groups it holds. 12 means
				// all, 9 means HA62 plus A to C, 4 means HA62 plus D, and 1 means HA62 alone. A
				// body too narrow for A83 loses the eight A to C names, and one too narrow for
				// D127 loses the three D names. Widening adds the groups back from 1 to 9 and from
				// 9 to 12.
				if (rocketpic.rocket.bodywidth < Constants.A83.width + .1) {
					if (elst.getItemCount() == 9 || elst.getItemCount() == 12) {
					elst.remove(Constants.A83.name); elst.remove(Constants.A85.name); elst.remove(Constants.B62.name);
					elst.remove(Constants.B64.name); elst.remove(Constants.B66.name); elst.remove(Constants.C63.name);
					elst.remove(Constants.C65.name); elst.remove(Constants.C67.name);
					}
				}
				if (rocketpic.rocket.bodywidth < Constants.D127.width + .1) {
					if (elst.getItemCount() == 4 || elst.getItemCount() == 12) {
						elst.remove(Constants.D123.name); elst.remove(Constants.D125.name); elst.remove(Constants.D127.name);
					}
				}
				if (rocketpic.rocket.bodywidth > Constants.A83.width +.1) {
					if (elst.getItemCount() == 1) {
						elst.add(Constants.A83.name); elst.add(Constants.A85.name); elst.add(Constants.B62.name);
						elst.add(Constants.B64.name); elst.add(Constants.B66.name); elst.add(Constants.C63.name);
						elst.add(Constants.C65.name); elst.add(Constants.C67.name);
					}
				}
				if (rocketpic.rocket.bodywidth > Constants.D127.width +.1) {
					if (elst.getItemCount() == 9) {
						elst.add(Constants.D123.name); elst.add(Constants.D125.name); elst.add(Constants.D127.name);
					}
				}
				rocketpic.repaint();
			}
		}
		
		class bwTL implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				try {
					double d = (Double.valueOf(bwfld.getText())).doubleValue();
					// Same limits as bwAL: first the scrollbar range, then the engine width plus
					// 0.1, with the engine limit taking precedence.
					if (d < rocketpic.rocket.engine.width + .1 ||
							d < bwadj.getMinimum()/(Constants.dpicpixpercm) || 
							d > (bwadj.getMaximum()-bwadj.getBlockIncrement())/(Constants.dpicpixpercm)) {
						if (d < bwadj.getMinimum()/(Constants.dpicpixpercm))
							d = bwadj.getMinimum()/(Constants.dpicpixpercm);
						if (d > (bwadj.getMaximum()-bwadj.getBlockIncrement())/(Constants.dpicpixpercm))
							d = (bwadj.getMaximum()-bwadj.getBlockIncrement())/(Constants.dpicpixpercm);
						if (d < rocketpic.rocket.engine.width + .1)
							d = rocketpic.rocket.engine.width + .1;
						bwfld.setText(Double.toString(d));
					}
					bwadj.setValue((int)(bwmod-d*(Constants.dpicpixpercm)));
					rocketpic.rocket.bodywidth = d;
					// The same count-based add and remove of engine names as in bwAL, so typed and
					// dragged diameters leave the list in the same state.
					if (rocketpic.rocket.bodywidth < Constants.A83.width + .1) {
						if (elst.getItemCount() == 9 || elst.getItemCount() == 12) {
							elst.remove(Constants.A83.name); elst.remove(Constants.A85.name); elst.remove(Constants.B62.name);
							elst.remove(Constants.B64.name); elst.remove(Constants.B66.name); elst.remove(Constants.C63.name);
							elst.remove(Constants.C65.name); elst.remove(Constants.C67.name);
						}
					}
					if (rocketpic.rocket.bodywidth < Constants.D127.width + .1) {
						if (elst.getItemCount() == 4 || elst.getItemCount() == 12) {
							elst.remove(Constants.D123.name); elst.remove(Constants.D125.name); elst.remove(Constants.D127.name);
						}
					}
					if (rocketpic.rocket.bodywidth > Constants.A83.width +.1) {
						if (elst.getItemCount() == 1) {
							elst.add(Constants.A83.name); elst.add(Constants.A85.name); elst.add(Constants.B62.name);
							elst.add(Constants.B64.name); elst.add(Constants.B66.name); elst.add(Constants.C63.name);
							elst.add(Constants.C65.name); elst.add(Constants.C67.name);
						}
					}
					if (rocketpic.rocket.bodywidth > Constants.D127.width +.1) {
						if (elst.getItemCount() == 9) {
							elst.add(Constants.D123.name); elst.add(Constants.D125.name); elst.add(Constants.D127.name);
						}
					}
					rocketpic.repaint();
				} catch (NumberFormatException n) {
					bwfld.setText(Double.toString((bwmod-bwadj.getValue())/(Constants.dpicpixpercm)));
				}
			} 
		}
		
		class nclAL implements AdjustmentListener {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Nose cone length has no limit tied to other parts. Any position in its range is
				// accepted.
				rocketpic.rocket.noseconelength = (nclmod-ncladj.getValue())/(Constants.dpicpixpercm);
				nclfld.setText(Double.toString((nclmod-ncladj.getValue())/(Constants.dpicpixpercm)));
				rocketpic.repaint();
			}
		}
			
	class nclTL implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				try {
					double d = (Double.valueOf(nclfld.getText())).doubleValue();
					if (d < ncladj.getMinimum()/(Constants.dpicpixpercm) || 
							d > (ncladj.getMaximum()-ncladj.getBlockIncrement())/(Constants.dpicpixpercm)) {
						if (d < ncladj.getMinimum()/(Constants.dpicpixpercm))
							d = ncladj.getMinimum()/(Constants.dpicpixpercm);
						if (d > (ncladj.getMaximum()-ncladj.getBlockIncrement())/(Constants.dpicpixpercm))
							d = (ncladj.getMaximum()-ncladj.getBlockIncrement())/(Constants.dpicpixpercm);
						nclfld.setText(Double.toString(d));
					}
					ncladj.setValue((int)(nclmod-d*(Constants.dpicpixpercm)));
					rocketpic.rocket.noseconelength = d;
					rocketpic.repaint();
				} catch (NumberFormatException n) {
					nclfld.setText(Double.toString((nclmod-ncladj.getValue())/(Constants.dpicpixpercm)));
				}
			} 
		}
		
		class flAL implements AdjustmentListener {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Fin length must keep fin height plus fin length below body length. With body
				// length 33 and fin height 0, lengths of 33 cm or more snap back to exactly 33.
				if (rocketpic.rocket.bodylength > rocketpic.rocket.finheight + (flmod-fladj.getValue())/(Constants.dpicpixpercm)) {
					rocketpic.rocket.finlength = (flmod-fladj.getValue())/(Constants.dpicpixpercm);
					flfld.setText(Double.
							toString((flmod-fladj.getValue())/(Constants.dpicpixpercm)));
				} else {
					fladj.setValue(flmod - (int)((rocketpic.rocket.bodylength - rocketpic.rocket.finheight)*Constants.dpicpixpercm));
					flfld.setText(Double.toString(roundtotenths(rocketpic.rocket.bodylength - rocketpic.rocket.finheight)));
					rocketpic.rocket.finlength = rocketpic.rocket.bodylength - rocketpic.rocket.finheight;
				}
				rocketpic.repaint();
			}
		}
			
		class flTL implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				try {
					double d = (Double.valueOf(flfld.getText())).doubleValue();
					// A typed fin length is clamped to the scrollbar range and then capped at body
					// length minus fin height, with the cap applied last.
					if (d > rocketpic.rocket.bodylength - rocketpic.rocket.finheight ||
							d < fladj.getMinimum()/(Constants.dpicpixpercm) || 
							d > (fladj.getMaximum()-fladj.getBlockIncrement())/(Constants.dpicpixpercm)) {
						if (d < fladj.getMinimum()/(Constants.dpicpixpercm))
							d = fladj.getMinimum()/(Constants.dpicpixpercm);
						if (d > (fladj.getMaximum()-fladj.getBlockIncrement())/(Constants.dpicpixpercm))
							d = (fladj.getMaximum()-fladj.getBlockIncrement())/(Constants.dpicpixpercm);
						if (d > rocketpic.rocket.bodylength - rocketpic.rocket.finheight)
							d = rocketpic.rocket.bodylength - rocketpic.rocket.finheight;	
						flfld.setText(Double.toString(d));
					}
					fladj.setValue((int)(flmod-d*(Constants.dpicpixpercm)));
					rocketpic.rocket.finlength = d;
					rocketpic.repaint();
				} catch (NumberFormatException n) {
					flfld.setText(Double.toString((flmod-fladj.getValue())/(Constants.dpicpixpercm)));
				}
			} 
		}
		
		class fwAL implements AdjustmentListener {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Fin width, like nose cone length, is limited only by its scrollbar range.
				rocketpic.rocket.finwidth = (fwmod-fwadj.getValue())
						/(Constants.dpicpixpercm);
				fwfld.setText(Double.toString((fwmod-fwadj.getValue())/(Constants.dpicpixpercm)));
				rocketpic.repaint();
			}
		}
			
		class fwTL implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				try {
					double d = (Double.valueOf(fwfld.getText())).doubleValue();
					if (d < fwadj.getMinimum()/(Constants.dpicpixpercm) || 
							d > (fwadj.getMaximum()-fwadj.getBlockIncrement())/(Constants.dpicpixpercm)) {
						if (d < fwadj.getMinimum()/(Constants.dpicpixpercm))
							d = fwadj.getMinimum()/(Constants.dpicpixpercm);
						if (d > (fwadj.getMaximum()-fwadj.getBlockIncrement())/(Constants.dpicpixpercm))
							d = (fwadj.getMaximum()-fwadj.getBlockIncrement())/(Constants.dpicpixpercm);
						fwfld.setText(Double.toString(d));
					}
					fwadj.setValue((int)(fwmod-d*(Constants.dpicpixpercm)));
					rocketpic.rocket.finwidth = d;
					rocketpic.repaint();
				} catch (NumberFormatException n) {
					fwfld.setText(Double.toString((fwmod-fwadj.getValue())/(Constants.dpicpixpercm)));
				}
			} 
		}
		
		class fhAL implements AdjustmentListener {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// This mirrors flAL with the roles swapped. Fin height plus fin length must stay
				// below body length, or the height snaps to body length minus fin length.
				if (rocketpic.rocket.bodylength > rocketpic.rocket.finlength + (fhmod-fhadj.getValue())/(Constants.dpicpixpercm)) {
					rocketpic.rocket.finheight = (fhmod-fhadj.getValue())
						/(Constants.dpicpixpercm);
					fhfld.setText(Double.toString((fhmod-fhadj.getValue())/(Constants.dpicpixpercm)));
				} else {
					fhadj.setValue(fhmod - (int)(Constants.dpicpixpercm*(rocketpic.rocket.bodylength - rocketpic.rocket.finlength)));
					fhfld.setText(Double.toString(roundtotenths(rocketpic.rocket.bodylength - rocketpic.rocket.finlength)));
					rocketpic.rocket.finheight = rocketpic.rocket.bodylength - rocketpic.rocket.finlength;
				}
				rocketpic.repaint();
			}
		}
			
		class fhTL implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				try {
					double d = (Double.valueOf(fhfld.getText())).doubleValue();
					// The fin height cap of body length minus fin length is applied after the
					// scrollbar range, so it takes precedence.
					if (d > rocketpic.rocket.bodylength - rocketpic.rocket.finlength ||
							d < fhadj.getMinimum()/(Constants.dpicpixpercm) || 
							d > (fhadj.getMaximum()-fhadj.getBlockIncrement())/(Constants.dpicpixpercm)) {
						if (d < fhadj.getMinimum()/(Constants.dpicpixpercm))
							d = fhadj.getMinimum()/(Constants.dpicpixpercm);
						if (d > (fhadj.getMaximum()-fhadj.getBlockIncrement())/(Constants.dpicpixpercm))
							d = (fhadj.getMaximum()-fhadj.getBlockIncrement())/(Constants.dpicpixpercm);
						if (d > rocketpic.rocket.bodylength - rocketpic.rocket.finlength)
							d = rocketpic.rocket.bodylength - rocketpic.rocket.finlength;
						fhfld.setText(Double.toString(d));
					}
					fhadj.setValue((int)(fhmod-d*(Constants.dpicpixpercm)));
					rocketpic.rocket.finheight = d;
					rocketpic.repaint();
				} catch (NumberFormatException n) {
					fhfld.setText(Double.toString((fhmod-fhadj.getValue())/(Constants.dpicpixpercm)));
				}
			} 
		}
		
		class zAL implements AdjustmentListener {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Zoom positions are percentages with no scaling factor. For example, position 243
				// gives 310 - 243 = 67, and dzoom becomes 0.67.
				rocketpic.dzoom = (zmod-zadj.getValue())/100.0;
				zfld.setText(Integer.toString(zmod-zadj.getValue()));
				rocketpic.repaint();
			}
		}
			
	class zTL implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				try {
					// Zoom accepts only whole numbers. Text such as 67.5 fails to parse, and the
					// field is reset from the scrollbar.
					int i = (Integer.parseInt(zfld.getText()));
					if (i < zadj.getMinimum() || 
							i > zadj.getMaximum()-zadj.getBlockIncrement()) {
						if (i < zadj.getMinimum())
							i = zadj.getMinimum();
						if (i > zadj.getMaximum()-zadj.getBlockIncrement())
							i = zadj.getMaximum()-zadj.getBlockIncrement() ;
						zfld.setText(Integer.toString(i));
					}
					zadj.setValue(zmod-i);
					rocketpic.dzoom = i/100.0;
					rocketpic.repaint();
				} catch (NumberFormatException n) {
					zfld.setText(Integer.toString((zmod-zadj.getValue())));
				}
			}
		}
	
/**
 * Pairs a checkbox with its opposite so that exactly one fin count is checked. thisfinnumber
 * applies when this box is checked, and otherfinnumber applies when it is unchecked.
 */
class fnCL implements ItemListener {
			Checkbox thisbox;
			Checkbox otherbox;
			int thisfinnumber;
			int otherfinnumber;
			public fnCL(Checkbox thisbox,Checkbox otherbox,
					int thisfinnumber,int otherfinnumber) {
				super();
				this.thisbox = thisbox;
				this.otherbox = otherbox;
				this.thisfinnumber = thisfinnumber;
				this.otherfinnumber = otherfinnumber;
			}
			public void itemStateChanged(ItemEvent e) {
				boolean ischecked = thisbox.getState();
				// Unchecking the checked box checks the other one, so the rocket gets the other
				// count.
				otherbox.setState(!ischecked);
				if (ischecked)
					rocketpic.rocket.finnumber = thisfinnumber;
				else rocketpic.rocket.finnumber = otherfinnumber;
				rocketpic.repaint();
			}
}

}
