import javax.microedition.lcdui.Graphics;

class clase_fase71{
    public SSCanvas ss;
    public clase_fase71(SSCanvas ss0){
        ss=ss0;
    }
 public void draw(Graphics g) {
if (ss.fase==71){
    
     g.setColor(0,0,0);
     g.fillRect(0,0,ss.gw,ss.gh);

ss.menu_oscuro.draw(g);

g.setColor(255,255,255);
 if (ss.up==1){ss.posicion_indicador_sonido=ss.posicion_indicador_sonido-20;}
  if (ss.down==1){ss.posicion_indicador_sonido=ss.posicion_indicador_sonido+20;}
   // The cursor wraps between the two rows: 10 becomes 50 and 70 becomes 30.
   if (ss.posicion_indicador_sonido<30){ss.posicion_indicador_sonido=50;}
      if (ss.posicion_indicador_sonido>50){ss.posicion_indicador_sonido=30;}
    
      g.setColor(ss.variable_color,0,0);
      g.drawString(">",ss.gw/2-42,ss.posicion_indicador_sonido-1,Graphics.TOP|Graphics.RIGHT);
      
      
      g.setColor(ss.variable_color-30,0,0);
      g.drawString(">",ss.gw/2-44,ss.posicion_indicador_sonido-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-60,0,0);
      g.drawString(">",ss.gw/2-46,ss.posicion_indicador_sonido-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-90,0,0);
      g.drawString(">",ss.gw/2-48,ss.posicion_indicador_sonido-1,Graphics.TOP|Graphics.RIGHT);

    
    if (ss.posicion_indicador_sonido==30){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString(ss.str[56],ss.gw/2-40,30,Graphics.TOP|Graphics.LEFT);
  if (ss.posicion_indicador_sonido==50){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString(ss.str[57],ss.gw/2-40,50,Graphics.TOP|Graphics.LEFT);
    
 if ((ss.tecla5==1||ss.codigotecla==-6||ss.codigotecla==-7)&&ss.tiempo_interfase==0){ // ok
if (ss.posicion_indicador_sonido==30){
    ss.sonidoon=0;
    // Any exception from stop here, or from start below, is swallowed. The choice still takes
    // effect and the screen still exits.
    try{    
	ss.player77.stop();
	}catch (Exception e){};//on mute
}

if (ss.posicion_indicador_sonido==50){
ss.sonidoon=1;
//on player77
try{
	ss.player77.start();
	}catch (Exception e){};
ss.tiempo_musica=System.currentTimeMillis();
}

// back to the screen this one was opened from
if (ss.fase_vieja==70){    
        ss.fase_vieja=ss.fase;
ss.fase=70;ss.tiempo_interfase=5;
}else{
    
    
        ss.fase_vieja=ss.fase;
ss.fase=59;ss.tiempo_interfase=5;
}
        
}
}
}
}
