/*
 * Draws a scrolling settings screen of twelve options and applies key presses to them, keeping
 * every setting, cursor value and key flag in fields of the shared SSCanvas. Each call to draw
 * first moves the cursor for ss.up or ss.down. If ss.tecla5 is 1 it then steps the selected option
 * to its next value, and only after that does it paint the list, so each frame shows the state its
 * own input left. Labels are Spanish when ss.idioma is 4 or less and English when it is 5 or more.
 * A key code of -6 or -7 leaves the screen by restoring the phase stored in ss.fase_vieja.
 */
import javax.microedition.lcdui.Graphics;

	/**
	 * Holds nothing but the canvas reference, so leaving and re-entering this screen resumes at
	 * whatever cursor, scroll and option values remain in ss.
	 */
	class clase_fase50{
		public SSCanvas ss;
		public clase_fase50(SSCanvas sscanvas){ss=sscanvas;}
		/**
		 * Each call both handles input and paints. A flag such as ss.up that is still 1 on a later
		 * call acts again on that call, so it moves the cursor or changes the setting once per
		 * call, not once per physical key press.
		 */
		public void draw(Graphics g)
		{
			// Clears the whole canvas before the header is drawn, so no earlier phase's pixels
			// remain outside the list window.
			g.setColor(150,210,220);
			g.fillRect(0,0,ss.gw,ss.gh);
			g.setColor(0,0,0);
			// The two language tests split every int value between them: 4 gives the Spanish title
			// and 5 gives the English one.
			if(ss.idioma<=4){g.drawString("AJUSTES",ss.gw/2,1,Graphics.TOP|Graphics.HCENTER);}
			if(ss.idioma>=5){g.drawString("ADJUSTMENTS",ss.gw/2,1,Graphics.TOP|Graphics.HCENTER);}
			// Restricts all later drawing in this call to a window 150 pixels high starting at
			// y=27, which fits three 50-pixel rows; items scrolled past it are cut off. When draw
			// returns, this clip stays on g unless the exit branch at the end resets it.
			g.setClip(0,27,ss.gw,150); g.setColor(178,236,242); g.fillRect(2,27,ss.gw-4,150);

			// Three values work together here: indicador_cambio_variables is the selected item (1
			// to 12), indicador_cambio_variables3 is its row in the window (1 to 3), and
			// indicador_cambio_variables2 is the list's scroll offset in steps of 50. Moving up
			// inside the window only moves the box; at the top row the list scrolls down 50
			// instead. Example: item 5 on row 1 with offset -200 goes up to item 4, still row 1,
			// offset -150.
			if(ss.up==1){ss.indicador_cambio_variables--;
                    if(ss.indicador_cambio_variables3>1){ss.indicador_cambio_variables3--;}
                    else{ss.indicador_cambio_variables2=ss.indicador_cambio_variables2+50;}}
        	// Moving down is the mirror case. Example: item 3 on row 3 with offset 0 becomes item
        	// 4, still row 3, offset -50. Item 4's title is then drawn at -50+180=130, inside the
        	// row 3 box that starts at y=127.
        	if(ss.down==1){ss.indicador_cambio_variables++;
                    if(ss.indicador_cambio_variables3<3){ss.indicador_cambio_variables3++;}
                    else{ss.indicador_cambio_variables2=ss.indicador_cambio_variables2-50;}}
            // Wraps from item 1 up to item 12 on the bottom row. Offset -450 places item 12's
            // title at -450+580=130, inside row 3 (27+2*50=127).
            if(ss.indicador_cambio_variables<1){ss.indicador_cambio_variables=12; ss.indicador_cambio_variables2=-450;ss.indicador_cambio_variables3=3;}
        	// Wraps from item 12 down to item 1, putting the list back at its unscrolled top
        	// position.
        	if(ss.indicador_cambio_variables>12){ss.indicador_cambio_variables=1; ss.indicador_cambio_variables2=0; ss.indicador_cambio_variables3=1;}
        	g.setColor(255,0,0);
			// The selection box is 49 pixels high at y = 27, 77 or 127 for rows 1 to 3, leaving a
			// one-pixel gap to the next row.
			g.drawRect(2,27+(ss.indicador_cambio_variables3-1)*50,ss.gw-5,49);
			// Only the branch whose number equals the selected item runs, because no branch
			// changes indicador_cambio_variables.
			if(ss.tecla5==1)
			{if(ss.indicador_cambio_variables==1)
		    {ss.tipo_global++; if(ss.tipo_global==4){ss.tipo_global=1;}
		    // Each preset overwrites most of the other options at once. Preset 1 is the cheapest
		    // combination: near horizon, no ditch, tyre stripes, centre line, objects or
		    // silhouette, and a close eye position (zojo 22) with no frame limit. Presets 2 and 3
		    // use the 360 horizon with eye 68/94, but differ in ditch, tyre stripes, silhouette
		    // and sky. All three leave mostrar_campo unchanged.
		    if(ss.tipo_global==1)
		  	{ss.horizonte=150; ss.dist_a_mostrar=70;ss.longitud_bordillo=ss.horizonte/6;
			 ss.tipo_cuneta=0; ss.mostrar_neumaticos=0; ss.mostrar_linea_blanca=0;
			 ss.mostrar_objetos=0; ss.mostrar_perfil=0; ss.tipo_fondo=1;
		  	 ss.zojo=22; ss.yojo=54; ss.multi_seno=10; ss.mostrar_frames=0; ss.limite_frames=0;}
		  	if(ss.tipo_global==2)
		  	{ss.horizonte=360; ss.dist_a_mostrar=85;ss.longitud_bordillo=ss.horizonte/6;
			 ss.tipo_cuneta=1; ss.mostrar_neumaticos=0; ss.mostrar_linea_blanca=1;
			 ss.mostrar_objetos=1; ss.mostrar_perfil=1; ss.tipo_fondo=2; 
		  	 ss.zojo=68; ss.yojo=94; ss.multi_seno=10; ss.mostrar_frames=0; ss.limite_frames=32;}
		  	if(ss.tipo_global==3)
		  	{ss.horizonte=360; ss.dist_a_mostrar=85;ss.longitud_bordillo=ss.horizonte/6;
			 ss.tipo_cuneta=2; ss.mostrar_neumaticos=1; ss.mostrar_linea_blanca=1;
			 ss.mostrar_objetos=1; ss.mostrar_perfil=2; ss.tipo_fondo=4; 
		  	 ss.zojo=68; ss.yojo=94; ss.multi_seno=10; ss.mostrar_frames=0; ss.limite_frames=32;}
		    // limite_neg follows the eye distance the preset chose, giving 19 for preset 1 and 65
		    // for presets 2 and 3. No other option on this screen sets it.
		    ss.limite_neg=ss.zojo-3;}	
		    // Cyclic options wrap by comparing against one past their last value (sky 0–4, ditch
		    // 0–2). They assume the stored value already lies in that range, because a larger
		    // value would never equal the wrap number.
		    if(ss.indicador_cambio_variables==2){ss.tipo_fondo++; if(ss.tipo_fondo==5){ss.tipo_fondo=0;}}
		    if(ss.indicador_cambio_variables==3){ss.tipo_cuneta++; if(ss.tipo_cuneta==3){ss.tipo_cuneta=0;}}
		    // Items 4, 5 and 6 are 0/1 toggles built the same way: incrementing 1 gives 2, which
		    // is reset to 0.
		    if(ss.indicador_cambio_variables==4){ss.mostrar_neumaticos++; if(ss.mostrar_neumaticos==2){ss.mostrar_neumaticos=0;}}
		    if(ss.indicador_cambio_variables==5){ss.mostrar_linea_blanca++; if(ss.mostrar_linea_blanca==2){ss.mostrar_linea_blanca=0;}}
		    if(ss.indicador_cambio_variables==6){ss.mostrar_campo++; if(ss.mostrar_campo==2){ss.mostrar_campo=0;}}
		    // Turning objects on while the eye is at 22 also moves it to 68/94. Item 10 turns
		    // objects off when it cycles back to 22. Together these two branches keep objects off
		    // while zojo is 22.
		    if(ss.indicador_cambio_variables==7){if(ss.mostrar_objetos==0){ss.mostrar_objetos=1; if(ss.zojo==22){ss.zojo=68; ss.yojo=94; ss.multi_seno=10;}}
		                                         else{ss.mostrar_objetos=0;}} 

			if(ss.indicador_cambio_variables==8){ss.mostrar_perfil++; if(ss.mostrar_perfil==3){ss.mostrar_perfil=0; }}
		    // The else-if chain makes a single press advance exactly one step. With three separate
		    // ifs, 150 would become 360 and then 996 in the same press. A horizonte outside the
		    // three known values is left as it is, and only the curb length is recomputed.
		    if(ss.indicador_cambio_variables==9)
		    {if(ss.horizonte==150){ss.horizonte=360; ss.dist_a_mostrar=85;}
			 else if(ss.horizonte==360){ss.horizonte=996; ss.dist_a_mostrar=93;}
			 else if(ss.horizonte==996){ss.horizonte=150; ss.dist_a_mostrar=70;}
			 ss.longitud_bordillo=ss.horizonte/6;}

		    // Each eye step sets zojo, yojo and multi_seno together, as the presets do: 22/54/10,
		    // 68/94/10, 140/94/5 and 260/94/1. An unmatched zojo is left unchanged.
		    if(ss.indicador_cambio_variables==10)
		    {if(ss.zojo==22){ss.zojo=68; ss.yojo=94; ss.multi_seno=10;}
			 else if(ss.zojo==68){ss.zojo=140; ss.yojo=94; ss.multi_seno=5;}
			 else if(ss.zojo==140){ss.zojo=260; ss.yojo=94; ss.multi_seno=1;}
			 else if(ss.zojo==260){ss.zojo=22; ss.yojo=54; ss.multi_seno=10; ss.mostrar_objetos=0;}}
			 
			// Any non-zero value counts as on, so a press always ends at exactly 0 or 1.
			if(ss.indicador_cambio_variables==11){if(ss.mostrar_frames==0){ss.mostrar_frames=1;}
			     else{ss.mostrar_frames=0;}}
		    // Cycles 60→32→16→0→60. A value outside these four is left unchanged, and no label is
		    // drawn for it.
		    if(ss.indicador_cambio_variables==12)
		    {if(ss.limite_frames==60){ss.limite_frames=32;}
	         else if(ss.limite_frames==32){ss.limite_frames=16;}
	         else if(ss.limite_frames==16){ss.limite_frames=0;}
	         else if(ss.limite_frames==0){ss.limite_frames=60;}}	 		
	         				
			}
			// Item n's title is drawn in black at offset+30+(n−1)*50 and its value 20 pixels
			// lower. The value uses the highlight colour (red from ss.variable_color) when n is
			// selected and blue otherwise. A value with no matching case draws no text, leaving
			// that row's value line blank.
			if(ss.idioma<=4)
			{g.setColor(0,0,0); g.drawString("1. SELECCIÓN GLOBAL",ss.gw/2,ss.indicador_cambio_variables2+30,Graphics.TOP|Graphics.HCENTER);
		    // Because the colour is set before the value's drawString, the selected item's value
		    // shows the highlight colour while its title stays black.
		    if(ss.indicador_cambio_variables==1){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.tipo_global==1){g.drawString("Más rápido",ss.gw/2,ss.indicador_cambio_variables2+50,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_global==2){g.drawString("Intermedio",ss.gw/2,ss.indicador_cambio_variables2+50,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_global==3){g.drawString("Por defecto",ss.gw/2,ss.indicador_cambio_variables2+50,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("2. CAMBIAR FONDO",ss.gw/2,ss.indicador_cambio_variables2+80,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==2){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.tipo_fondo==0){g.drawString("Sin fondo",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==1){g.drawString("Cielo azul",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==2){g.drawString("Cielo varios azules",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==3){g.drawString("Gradación colores",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==4){g.drawString("Fondo fotográfico",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("3. CAMBIAR CUNETA",ss.gw/2,ss.indicador_cambio_variables2+130,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==3){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.tipo_cuneta==0){g.drawString("Sin cuneta",ss.gw/2,ss.indicador_cambio_variables2+150,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_cuneta==1){g.drawString("Cuneta simple",ss.gw/2,ss.indicador_cambio_variables2+150,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_cuneta==2){g.drawString("Cuneta buena",ss.gw/2,ss.indicador_cambio_variables2+150,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("4. RAYAS NEUMÁTICOS",ss.gw/2,ss.indicador_cambio_variables2+180,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==4){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_neumaticos==0){g.drawString("Sin rayas",ss.gw/2,ss.indicador_cambio_variables2+200,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_neumaticos==1){g.drawString("Con rayas",ss.gw/2,ss.indicador_cambio_variables2+200,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("5. RAYAS CENTRALES",ss.gw/2,ss.indicador_cambio_variables2+230,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==5){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_linea_blanca==0){g.drawString("Sin rayas",ss.gw/2,ss.indicador_cambio_variables2+250,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_linea_blanca==1){g.drawString("Con rayas",ss.gw/2,ss.indicador_cambio_variables2+250,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("6. MOSTRAR CAMPO",ss.gw/2,ss.indicador_cambio_variables2+280,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==6){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_campo==0){g.drawString("Sin campo",ss.gw/2,ss.indicador_cambio_variables2+300,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_campo==1){g.drawString("Con campo",ss.gw/2,ss.indicador_cambio_variables2+300,Graphics.TOP|Graphics.HCENTER);}

			g.setColor(0,0,0); g.drawString("7. MOSTRAR OBJETOS",ss.gw/2,ss.indicador_cambio_variables2+330,Graphics.TOP|Graphics.HCENTER);
			if(ss.indicador_cambio_variables==7){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_objetos==0){g.drawString("Sin objetos",ss.gw/2,ss.indicador_cambio_variables2+350,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_objetos==1){g.drawString("Con objetos",ss.gw/2,ss.indicador_cambio_variables2+350,Graphics.TOP|Graphics.HCENTER);}

			g.setColor(0,0,0); g.drawString("8. MOSTRAR PERFIL",ss.gw/2,ss.indicador_cambio_variables2+380,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==8){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_perfil==0){g.drawString("Sin perfil",ss.gw/2,ss.indicador_cambio_variables2+400,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_perfil==1){g.drawString("Perfil sin fondo",ss.gw/2,ss.indicador_cambio_variables2+400,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_perfil==2){g.drawString("Perfil con fondo",ss.gw/2,ss.indicador_cambio_variables2+400,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("9. DISTANCIA VISION",ss.gw/2,ss.indicador_cambio_variables2+430,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==9){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			// The horizon labels key on the exact values item 9 cycles through. Another horizonte
			// value would show nothing here.
			if(ss.horizonte==150){g.drawString("Vision cercana",ss.gw/2,ss.indicador_cambio_variables2+450,Graphics.TOP|Graphics.HCENTER);}
			if(ss.horizonte==360){g.drawString("Vision normal",ss.gw/2,ss.indicador_cambio_variables2+450,Graphics.TOP|Graphics.HCENTER);}
			if(ss.horizonte==996){g.drawString("Vision lejana",ss.gw/2,ss.indicador_cambio_variables2+450,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("10. PERSPECTIVA",ss.gw/2,ss.indicador_cambio_variables2+480,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==10){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			// Perspective labels are chosen by zojo alone, so yojo and multi_seno must stay paired
			// with it as items 1 and 10 set them.
			if(ss.zojo==22){g.drawString("Lejana",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			if(ss.zojo==68){g.drawString("Normal",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			if(ss.zojo==140){g.drawString("R1",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			if(ss.zojo==260){g.drawString("R2",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("11. MOSTRAR FRAMES",ss.gw/2,ss.indicador_cambio_variables2+530,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==11){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_frames==0){g.drawString("No mostrarlos",ss.gw/2,ss.indicador_cambio_variables2+550,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_frames==1){g.drawString("Mostrarlos",ss.gw/2,ss.indicador_cambio_variables2+550,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("12. LIMITE FRAMES",ss.gw/2,ss.indicador_cambio_variables2+580,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==12){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			// The four labels pair each limite_frames value item 12 cycles through with a
			// frames-per-second figure, and 0 is shown as no limit.
			if(ss.limite_frames==60){g.drawString("17 frames/segundo",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
			if(ss.limite_frames==32){g.drawString("25 frames/segundo",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
			if(ss.limite_frames==16){g.drawString("40 frames/segundo",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
			if(ss.limite_frames==0){g.drawString("Sin límite",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
            }
		// The English block repeats the Spanish layout line for line with the same offsets and
		// conditions. Adding or reordering an option means changing both blocks, the cursor bounds
		// 1 and 12, and the −450 wrap offset, which equals −(12−3)*50.
		if(ss.idioma>=5)
			{g.setColor(0,0,0); g.drawString("1. GLOBAL SELECTION",ss.gw/2,ss.indicador_cambio_variables2+30,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==1){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.tipo_global==1){g.drawString("Faster",ss.gw/2,ss.indicador_cambio_variables2+50,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_global==2){g.drawString("Middle",ss.gw/2,ss.indicador_cambio_variables2+50,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_global==3){g.drawString("By defect",ss.gw/2,ss.indicador_cambio_variables2+50,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("2. CHANGE SKY",ss.gw/2,ss.indicador_cambio_variables2+80,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==2){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.tipo_fondo==0){g.drawString("Without",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==1){g.drawString("Blue sky",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==2){g.drawString("Sky several blues",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==3){g.drawString("Gradation colors",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_fondo==4){g.drawString("Photographic",ss.gw/2,ss.indicador_cambio_variables2+100,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("3. CHANGE DITCH",ss.gw/2,ss.indicador_cambio_variables2+130,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==3){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.tipo_cuneta==0){g.drawString("Without ditch",ss.gw/2,ss.indicador_cambio_variables2+150,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_cuneta==1){g.drawString("Simple ditch",ss.gw/2,ss.indicador_cambio_variables2+150,Graphics.TOP|Graphics.HCENTER);}
			if(ss.tipo_cuneta==2){g.drawString("Good ditch",ss.gw/2,ss.indicador_cambio_variables2+150,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("4. PNEUMATIC RAYS",ss.gw/2,ss.indicador_cambio_variables2+180,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==4){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_neumaticos==0){g.drawString("Without rays",ss.gw/2,ss.indicador_cambio_variables2+200,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_neumaticos==1){g.drawString("With rays",ss.gw/2,ss.indicador_cambio_variables2+200,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("5. CENTRAL RAYS",ss.gw/2,ss.indicador_cambio_variables2+230,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==5){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_linea_blanca==0){g.drawString("Without rays",ss.gw/2,ss.indicador_cambio_variables2+250,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_linea_blanca==1){g.drawString("With rays",ss.gw/2,ss.indicador_cambio_variables2+250,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("6. SHOW FIELD",ss.gw/2,ss.indicador_cambio_variables2+280,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==6){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_campo==0){g.drawString("Without field",ss.gw/2,ss.indicador_cambio_variables2+300,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_campo==1){g.drawString("With field",ss.gw/2,ss.indicador_cambio_variables2+300,Graphics.TOP|Graphics.HCENTER);}

			g.setColor(0,0,0); g.drawString("7. SHOW OBJECTS",ss.gw/2,ss.indicador_cambio_variables2+330,Graphics.TOP|Graphics.HCENTER);
			if(ss.indicador_cambio_variables==7){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_objetos==0){g.drawString("Without objects",ss.gw/2,ss.indicador_cambio_variables2+350,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_objetos==1){g.drawString("With objects",ss.gw/2,ss.indicador_cambio_variables2+350,Graphics.TOP|Graphics.HCENTER);}

			// As in Spanish, silhouette values 1 and 2 get distinct labels, and 0 means none.
			g.setColor(0,0,0); g.drawString("8. SHOW SILHOUETTE",ss.gw/2,ss.indicador_cambio_variables2+380,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==8){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_perfil==0){g.drawString("Without silhouette",ss.gw/2,ss.indicador_cambio_variables2+400,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_perfil==1){g.drawString("Silhouette simple",ss.gw/2,ss.indicador_cambio_variables2+400,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_perfil==2){g.drawString("Silhouette good",ss.gw/2,ss.indicador_cambio_variables2+400,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("9. VISION DISTANCE",ss.gw/2,ss.indicador_cambio_variables2+430,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==9){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.horizonte==150){g.drawString("Near vision",ss.gw/2,ss.indicador_cambio_variables2+450,Graphics.TOP|Graphics.HCENTER);}
			if(ss.horizonte==360){g.drawString("Normal Vision",ss.gw/2,ss.indicador_cambio_variables2+450,Graphics.TOP|Graphics.HCENTER);}
			if(ss.horizonte==996){g.drawString("Far vision",ss.gw/2,ss.indicador_cambio_variables2+450,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("10. PERSPECTIVE",ss.gw/2,ss.indicador_cambio_variables2+480,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==10){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.zojo==22){g.drawString("Far",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			if(ss.zojo==68){g.drawString("Normal",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			if(ss.zojo==140){g.drawString("R1",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			if(ss.zojo==260){g.drawString("R2",ss.gw/2,ss.indicador_cambio_variables2+500,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("11. SHOW FRAMES",ss.gw/2,ss.indicador_cambio_variables2+530,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==11){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.mostrar_frames==0){g.drawString("Without frames",ss.gw/2,ss.indicador_cambio_variables2+550,Graphics.TOP|Graphics.HCENTER);}
			if(ss.mostrar_frames==1){g.drawString("With frames per second",ss.gw/2,ss.indicador_cambio_variables2+550,Graphics.TOP|Graphics.HCENTER);}
			g.setColor(0,0,0); g.drawString("12. FRAMES LIMIT",ss.gw/2,ss.indicador_cambio_variables2+580,Graphics.TOP|Graphics.HCENTER);
		    if(ss.indicador_cambio_variables==12){g.setColor(ss.variable_color,0,0);} 
			else{g.setColor(0,0,255);}
			if(ss.limite_frames==60){g.drawString("17 frames/second",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
			if(ss.limite_frames==32){g.drawString("25 frames/second",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
			if(ss.limite_frames==16){g.drawString("40 frames/second",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
			if(ss.limite_frames==0){g.drawString("Without limit",ss.gw/2,ss.indicador_cambio_variables2+600,Graphics.TOP|Graphics.HCENTER);}
            } 
		    // Exit is allowed only while tiempo_interfase is 0. Setting it to 5 makes this test
		    // fail on later calls until it returns to 0. The restored phase comes from fase_vieja,
		    // and 50 is stored there in its place. The full-screen clip is restored so the next
		    // phase is not confined to the list window.
		    if(ss.tiempo_interfase==0)
		    {if(ss.codigotecla==-6||ss.codigotecla==-7)
            {ss.tiempo_interfase=5; ss.fase=ss.fase_vieja; ss.fase_vieja=50; g.setClip(0,0,ss.gw,ss.gh);}}		
		}
		
	}//fin clase fase 50
