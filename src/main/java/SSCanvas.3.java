import javax.microedition.lcdui.Canvas;

public class SSCanvas extends Canvas implements Runnable{
	static Ciclis2 midlet;
	public int left2, right2, up2,down2,left0, right0,up0,down0,tecla50,codigotecla0, keyCode2, action;
	public int salir=0;
	public Sprit matorral					= new Sprit(1);
	public Sprit fondo					= new Sprit(1);
	public Sprit fondob					= new Sprit(1);
	public Sprit indicadorcurva				= new Sprit(2);
	public Sprit cuneta_izquierda				= new Sprit(2); 
	public Sprit cuneta_derecha				= new Sprit(2);
	public Sprit barra_velocidad				= new Sprit(1);
	public Sprit barra_energia				= new Sprit(1);
	public Sprit chup						= new Sprit(1);
	public Sprit bocata1						= new Sprit(1);
	public Sprit bocata2 					= new Sprit(2);
	public Sprit menu						= new Sprit(1);
	public Sprit menu_oscuro				= new Sprit(1);
	public Sprit imagen_comida				= new Sprit(1);
	public int ciclistas_totales					= 6;
	public Sprites ciclistas[]		= new Sprites[ciclistas_totales+1];
	
	public void liberar(){
		matorral=null;
		fondo=null;
		fondob=null;
		indicadorcurva=null;
		cuneta_izquierda=null; 
		cuneta_derecha=null;
		barra_velocidad=null;
		barra_energia=null;
		chup=null;
		bocata1=null;
		bocata2=null;
		menu=null;
		menu_oscuro=null;
		imagen_comida=null;
		// Slots start at 1 and slot 0 is never used, so the array holds ciclistas_totales+1
		// entries.
		for(int i=1; i<=ciclistas_totales; i++){	ciclistas[i]=null;}
		ciclistas=null;
	}
	
	public int peta								= 2300;
	public int etapa								= 1;
	public int ciclista_elegido				= 1;
	public int indicador_peta					= peta/50;
	
	// Loads the cyclist frames, swapping the chosen one into slot 1
	void cambiar_player(){
		// Drops every cyclist's frame 1 before reloading so the old images can be freed; esperar()
		// runs between the two phases.
		for(int i=1; i<=ciclistas_totales; i++){	ciclistas[i].sprites[1]=null;}
		esperar();
		// All six get their own image first; the branch for ciclista_elegido then swaps two slots,
		// so slot 1 always shows the chosen rider and the rider it replaced moves to the chosen
		// index.
		ciclistas[1].addFrame(1,"/ciclista1.png");
		ciclistas[2].addFrame(1,"/ciclista2.png");
		ciclistas[3].addFrame(1,"/ciclista3.png");
		ciclistas[4].addFrame(1,"/ciclista4.png");
		ciclistas[5].addFrame(1,"/ciclista5.png");
		ciclistas[6].addFrame(1,"/ciclista6.png");
		// The rider now carrying image 1 gets attack range 1 to 4; with ciclista_elegido 1 that is
		// slot 1 itself.
		if(ciclista_elegido==1){
			ciclistas[1].atacmin=1;
			ciclistas[1].atacmax=4;
		}
		if(ciclista_elegido==2){
			ciclistas[1].addFrame(1,"/ciclista2.png");
			ciclistas[2].addFrame(1,"/ciclista1.png");
			ciclistas[2].atacmin=1;
			ciclistas[2].atacmax=4;
		}
		if(ciclista_elegido==3){
			ciclistas[1].addFrame(1,"/ciclista3.png");
			ciclistas[3].addFrame(1,"/ciclista1.png");
			ciclistas[3].atacmin=1;
			ciclistas[3].atacmax=4;
		}
		if(ciclista_elegido==4){
			ciclistas[1].addFrame(1,"/ciclista4.png");
			ciclistas[4].addFrame(1,"/ciclista1.png");
			ciclistas[4].atacmin=1;
			ciclistas[4].atacmax=4;
		}										
		if(ciclista_elegido==5){
			ciclistas[1].addFrame(1,"/ciclista5.png");
			ciclistas[5].addFrame(1,"/ciclista1.png");
			ciclistas[5].atacmin=1;
			ciclistas[5].atacmax=4;
		}										
		if(ciclista_elegido==6){
			ciclistas[1].addFrame(1,"/ciclista6.png");
			ciclistas[6].addFrame(1,"/ciclista1.png");
			ciclistas[6].atacmin=1;
			ciclistas[6].atacmax=4;
		}
		esperar();					
		
		// Only stage 1 resets peta by rider; e.g. rider 3 gives peta 2400 and indicador_peta
		// 2400/50 = 48.
		if(etapa==1){
	   		if(ciclista_elegido==1){peta=2900;}
			if(ciclista_elegido==2){peta=2600;}
			if(ciclista_elegido==3){peta=2400;}
			if(ciclista_elegido==4){peta=2200;}
			if(ciclista_elegido==5){peta=2000;}
			if(ciclista_elegido==6){peta=1800;}
	     	indicador_peta = peta/50;
		}
	}
	
	public void keyReleased(int keyCode) {
		switch (getGameAction(keyCode)) {
			case Canvas.UP:
				up2= 0;
			break;
 			 		
 			case Canvas.LEFT:
				left2 = 0;
			break;
      
			case Canvas.RIGHT:
				right2 = 0;
			break;
			
			case Canvas.DOWN:
				down2 = 0;
			break;
		}			
	}
     
	public void keyPressed(int keyCode) {
          	keyCode2=keyCode;
          	codigotecla0=keyCode;
		action=0;
		action=getGameAction(keyCode);		
          	switch (action) {
				case Canvas.UP:
					up2 = 1;  down2 = 0; up0=1;
				break;
 				case Canvas.LEFT:
					left2 = 1; right2 = 0; left0=1;
				break;
				case Canvas.RIGHT:
					right2 = 1;  left2 = 0; right0=1;
				break;
				case Canvas.DOWN:
					down2 = 1;  up2 = 0; down0=1;
				break;
				case Canvas.FIRE:
					tecla50 = 1;
				break;		
			}			
			
			// Map soft keys of different handsets to -6 / -7
			if(codigotecla0==-6 || codigotecla0==-7){codigotecla0=0;}
 			if(keyCode2==-6 && (action==0 || action==8)){codigotecla0=-6;}
 			if(keyCode2==-7 && (action==0 || action==8)){codigotecla0=-7;}
 			if((keyCode2==-21 || keyCode2==21) && (action==0)){codigotecla0=-6;}
 			if((keyCode2==-22 || keyCode2==22) && (action==0)){codigotecla0=-7;}
			if(keyCode2==-1 && (action==8)){codigotecla0=-6;}
 			if(keyCode2==-4 && (action==8)){codigotecla0=-7;}
 			
 			// A soft key also reported as FIRE must not count as fire.
 			if(tecla50==1 && (codigotecla0==-6 || codigotecla0==-7)){tecla50=0;}
	}

	public void run(){
		// Repaints without a pause until salir is 1; only then is PeticionSalir called.
		while (salir!=1) {    
			repaint();
			serviceRepaints();
		}
		midlet.PeticionSalir();
	}	
}
