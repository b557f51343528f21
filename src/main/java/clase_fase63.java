import javax.microedition.lcdui.Graphics;

class clase_fase63{
    public SSCanvas ss;
    public clase_fase63(SSCanvas ss0){
        ss=ss0;
    }
 public void draw(Graphics g) {
if (ss.fase==63){
      g.setColor(0,0,0);
     g.fillRect(0,0,ss.gw,ss.gh);

ss.menu_oscuro.draw(g);

g.setColor(255,255,255);

      
      g.setColor(0,0,0);
        // Blacks out the top 25 pixels of the menu picture so the red heading drawn at y 1 sits on
        // a plain band.
        g.fillRect(0,0,ss.gw,25);
      
 // While modo_demo is nonzero the cursor cannot move, but the wrap check below still runs.
 if (ss.up==1){if (ss.modo_demo==0){ss.posicion_indicador_elegir_player=ss.posicion_indicador_elegir_player-20;}}
  if (ss.down==1){if (ss.modo_demo==0){ss.posicion_indicador_elegir_player=ss.posicion_indicador_elegir_player+20;}}
   // The cursor wraps: 20 minus 20 gives 0, which becomes 120; 120 plus 20 gives 140, which
   // becomes 20.
   if (ss.posicion_indicador_elegir_player<20){ss.posicion_indicador_elegir_player=120;}
      if (ss.posicion_indicador_elegir_player>120){ss.posicion_indicador_elegir_player=20;}
    
      g.setColor(ss.variable_color,0,0);
      g.drawString(">",ss.gw/2-42,ss.posicion_indicador_elegir_player-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-30,0,0);
      g.drawString(">",ss.gw/2-44,ss.posicion_indicador_elegir_player-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-60,0,0);
      g.drawString(">",ss.gw/2-46,ss.posicion_indicador_elegir_player-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-90,0,0);
      g.drawString(">",ss.gw/2-48,ss.posicion_indicador_elegir_player-1,Graphics.TOP|Graphics.RIGHT);

        g.setColor(255,0,0);
      g.drawString(ss.str[52],2,1,Graphics.LEFT|Graphics.TOP);
     
      // Each row is drawn at posi_elegir, which then advances by 20. The rows land at 20, 40 …
      // 120, matching the cursor values tested on confirm.
      int posi_elegir=20;
     
    if (ss.posicion_indicador_elegir_player==posi_elegir){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString("USA",ss.gw/2-40,posi_elegir,Graphics.TOP|Graphics.LEFT);
    posi_elegir=posi_elegir+20;
        
        if (ss.posicion_indicador_elegir_player==posi_elegir){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString("GERMANY",ss.gw/2-40,posi_elegir,Graphics.TOP|Graphics.LEFT);
    posi_elegir=posi_elegir+20;
    

    if (ss.posicion_indicador_elegir_player==posi_elegir){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString("SPAIN",ss.gw/2-40,posi_elegir,Graphics.TOP|Graphics.LEFT);
    posi_elegir=posi_elegir+20;


    if (ss.posicion_indicador_elegir_player==posi_elegir){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString("ITALY",ss.gw/2-40,posi_elegir,Graphics.TOP|Graphics.LEFT);
    posi_elegir=posi_elegir+20;
    
        if (ss.posicion_indicador_elegir_player==posi_elegir){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString("FRANCE",ss.gw/2-40,posi_elegir,Graphics.TOP|Graphics.LEFT);
    posi_elegir=posi_elegir+20;
    

        if (ss.posicion_indicador_elegir_player==posi_elegir){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString("HOLLAND",ss.gw/2-40,posi_elegir,Graphics.TOP|Graphics.LEFT);
    posi_elegir=posi_elegir+20;
    
    


   if ((ss.tecla5==1)&&ss.tiempo_interfase==0){//if start game
     ss.tiempo_interfase=5;
     
     // Each row sets ciclista_elegido to 1 through 6 and a peta value; for example, cursor 40
     // gives rider 2 with peta 3000. The wrap keeps the cursor on one of these six values, so
     // exactly one branch runs.
     if (ss.posicion_indicador_elegir_player==20){ss.ciclista_elegido=1;ss.peta=2300;
    }
     if (ss.posicion_indicador_elegir_player==40){ss.ciclista_elegido=2;ss.peta=3000;
    }
     if (ss.posicion_indicador_elegir_player==60){ss.ciclista_elegido=3;ss.peta=2800;
    }
     if (ss.posicion_indicador_elegir_player==80){ss.ciclista_elegido=4;ss.peta=2500;
    }
     if (ss.posicion_indicador_elegir_player==100){ss.ciclista_elegido=5;ss.peta=2400;
    }
     if (ss.posicion_indicador_elegir_player==120){ss.ciclista_elegido=6;ss.peta=2300;
    }

    
  ss.etapa=1; ss.comida=2; ss.dinero_total=0; ss.dinero_ganado=0; ss.tiempo_desde_primero=0;ss.tiempo_bocata2=0;
    
	// The loop covers indexes 1 to ciclistas_totales inclusive, so each per-rider array needs at
	// least ciclistas_totales+1 entries. Slot 0 is left unchanged.
	for(int contar=1;contar<=ss.ciclistas_totales;contar++){
	
    ss.llegado_meta[contar]=0;
	ss.tiempos_etapa[contar]=0;
	ss.tiempos_etapa_ordenados[contar]=0;
	ss.puestos_etapa_ordenados[contar]=0;
    ss.tiempos_general[contar]=0;
	ss.tiempos_general_ordenados[contar]=0;
	ss.puestos_general_ordenados[contar]=0;

    
    }

// reiniciar and cambiar_player run after the tables are cleared and the rider is set, before the
// switch to screen 1.
ss.reiniciar();

ss.cambiar_player();
    ss.fase_vieja=ss.fase;
ss.fase=1;
	
}
}
}
}
