import javax.microedition.lcdui.Graphics;

class clase_fase62{
    public SSCanvas ss;
    public clase_fase62(SSCanvas ss0){
        ss=ss0;
    }
 public void draw(Graphics g) {
if (ss.fase==62){
      g.setColor(0,0,0);
     g.fillRect(0,0,ss.gw,ss.gh);

ss.menu_oscuro.draw(g);

g.setColor(255,255,255);
 if (ss.up==1){ss.posicion_indicador_continuar=ss.posicion_indicador_continuar-20;}
  if (ss.down==1){ss.posicion_indicador_continuar=ss.posicion_indicador_continuar+20;}
   // The cursor wraps between the two rows: 30 minus 20 gives 10, which becomes 50; 50 plus 20
   // gives 70, which becomes 30.
   if (ss.posicion_indicador_continuar<30){ss.posicion_indicador_continuar=50;}
      if (ss.posicion_indicador_continuar>50){ss.posicion_indicador_continuar=30;}
    
      g.setColor(ss.variable_color,0,0);
      g.drawString(">",ss.gw/2-42,ss.posicion_indicador_continuar-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-30,0,0);
      g.drawString(">",ss.gw/2-44,ss.posicion_indicador_continuar-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-60,0,0);
      g.drawString(">",ss.gw/2-46,ss.posicion_indicador_continuar-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-90,0,0);
      g.drawString(">",ss.gw/2-48,ss.posicion_indicador_continuar-1,Graphics.TOP|Graphics.RIGHT);

    
    if (ss.posicion_indicador_continuar==30){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString(ss.str[50],ss.gw/2-40,30,Graphics.TOP|Graphics.LEFT);
  if (ss.posicion_indicador_continuar==50){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString(ss.str[51],ss.gw/2-40,50,Graphics.TOP|Graphics.LEFT);
    
 if ((ss.codigotecla==-6||ss.codigotecla==-7||ss.tecla5==1)&&ss.tiempo_interfase==0){
if (ss.posicion_indicador_continuar==30){ss.fase_vieja=ss.fase;ss.fase=1;ss.tiempo_interfase=5;}
if (ss.posicion_indicador_continuar==50){ss.fase_vieja=ss.fase;ss.fase=63;ss.tiempo_interfase=5;}
    // After any confirm the cursor goes back to the first row, so the next visit starts there.
    ss.posicion_indicador_continuar=30;}
}
}
}
