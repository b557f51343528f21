import javax.microedition.lcdui.Graphics;

class clase_fase70{
    public SSCanvas ss;
    public clase_fase70(SSCanvas ss0){
        ss=ss0;
    }
 public void draw(Graphics g) {
if (ss.fase==70){
      g.setColor(0,0,0);
     g.fillRect(0,0,ss.gw,ss.gh);

ss.menu_oscuro.draw(g);

g.setColor(255,255,255);
 if (ss.up==1){ss.posicion_indicador_opciones=ss.posicion_indicador_opciones-20;}
  if (ss.down==1){ss.posicion_indicador_opciones=ss.posicion_indicador_opciones+20;}
   // The cursor wraps: 30 minus 20 gives 10, which becomes 90; 90 plus 20 gives 110, which becomes
   // 30.
   if (ss.posicion_indicador_opciones<30){ss.posicion_indicador_opciones=90;}
      if (ss.posicion_indicador_opciones>90){ss.posicion_indicador_opciones=30;}
    
      g.setColor(ss.variable_color,0,0);
      g.drawString(">",ss.gw/2-42,ss.posicion_indicador_opciones-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-30,0,0);
      g.drawString(">",ss.gw/2-44,ss.posicion_indicador_opciones-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-60,0,0);
      g.drawString(">",ss.gw/2-46,ss.posicion_indicador_opciones-1,Graphics.TOP|Graphics.RIGHT);
      g.setColor(ss.variable_color-90,0,0);
      g.drawString(">",ss.gw/2-48,ss.posicion_indicador_opciones-1,Graphics.TOP|Graphics.RIGHT);

    
    if (ss.posicion_indicador_opciones==30){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString(ss.str[53],ss.gw/2-40,30,Graphics.TOP|Graphics.LEFT);
  if (ss.posicion_indicador_opciones==50){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    // The row at y 50 shows ss.str[55] and the row at y 70 shows ss.str[54]. The target screens
    // follow row position, not string number.
    g.drawString(ss.str[55],ss.gw/2-40,50,Graphics.TOP|Graphics.LEFT);
    
      if (ss.posicion_indicador_opciones==70){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
    g.drawString(ss.str[54],ss.gw/2-40,70,Graphics.TOP|Graphics.LEFT);
    
     if (ss.posicion_indicador_opciones==90){
       g.setColor(ss.variable_color,ss.variable_color-100,ss.variable_color-100);}else{
    g.setColor(255,255,255);
    }
   // The fourth label is fixed text picked by idioma: 4 or below gives "Ajustes", 5 or above gives
   // "Adjust".
   if (ss.idioma<=4){ g.drawString("Ajustes",ss.gw/2-40,90,Graphics.TOP|Graphics.LEFT);}
   if (ss.idioma>=5){ g.drawString("Adjust",ss.gw/2-40,90,Graphics.TOP|Graphics.LEFT);}



 if ((ss.tecla5==1||ss.codigotecla==-6||ss.codigotecla==-7)&&ss.tiempo_interfase==0){//ok
if (ss.posicion_indicador_opciones==30){
    
    
        ss.fase_vieja=ss.fase;
        
ss.fase=59;ss.tiempo_interfase=5;}

// sonidos
if (ss.posicion_indicador_opciones==50){
    
    
        // Recording 70 in fase_vieja lets screen 71 return here instead of to the main menu.
        ss.fase_vieja=ss.fase;
ss.fase=71;ss.tiempo_interfase=5;}

if (ss.posicion_indicador_opciones==70){
    
    
        ss.fase_vieja=ss.fase;
ss.fase=80;ss.tiempo_interfase=5;}

if (ss.posicion_indicador_opciones==90){
    
    
        ss.fase_vieja=ss.fase;
ss.fase=50;ss.tiempo_interfase=5;}
}
}
}
}
