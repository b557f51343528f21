import javax.microedition.lcdui.Graphics;

class clase_fase60{
    public SSCanvas ss;
    public clase_fase60(SSCanvas ss0){
        ss=ss0;
    }
 public void draw(Graphics g) {
if (ss.fase==60){
      g.setColor(0,0,0);
     g.fillRect(0,0,ss.gw,ss.gh);

ss.menu_oscuro.draw(g);

g.setColor(255,255,255);
 // Up raises the offset, which moves the text down back toward the start of the page. Down lowers
 // it, which brings later lines into view.
 if (ss.up==1){ss.posicion_indicador_ayuda=ss.posicion_indicador_ayuda+20;}
  if (ss.down==1){ss.posicion_indicador_ayuda=ss.posicion_indicador_ayuda-20;}
   // The offset is clamped, not wrapped: at 0, up gives 20, which is set back to 0. The floor of
   // -500 puts the last line (base y 600) at y 100.
   if (ss.posicion_indicador_ayuda>0){ss.posicion_indicador_ayuda=0;}
 
    if (ss.posicion_indicador_ayuda<-500){ss.posicion_indicador_ayuda=-500;}
    
    
   // With a negative offset, the early lines get negative y and are drawn above the visible area,
   // so only the lines within the screen height show.
   g.drawString(ss.str[17],ss.gw/2,4+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[22],ss.gw/2,30+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[23],ss.gw/2,50+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[24],ss.gw/2,70+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[25],ss.gw/2,90+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[26],ss.gw/2,110+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[27],ss.gw/2,130+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[28],ss.gw/2,150+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[29],ss.gw/2,180+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[30],ss.gw/2,200+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[31],ss.gw/2,220+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[32],ss.gw/2,240+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[33],ss.gw/2,260+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[34],ss.gw/2,280+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[35],ss.gw/2,300+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[36],ss.gw/2,320+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[37],ss.gw/2,340+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[38],ss.gw/2,360+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    
    g.drawString(ss.str[39],ss.gw/2,390+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[40],ss.gw/2,410+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
 g.drawString(ss.str[41],ss.gw/2,430+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
 g.drawString(ss.str[42],ss.gw/2,450+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
 g.drawString(ss.str[43],ss.gw/2,470+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
 g.drawString(ss.str[44],ss.gw/2,490+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
 g.drawString(ss.str[45],ss.gw/2,510+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    
    g.drawString(ss.str[46],ss.gw/2,540+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[47],ss.gw/2,560+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[48],ss.gw/2,580+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);
    g.drawString(ss.str[49],ss.gw/2,600+ss.posicion_indicador_ayuda,Graphics.TOP|Graphics.HCENTER);

// Confirm accepts the same three keys as the main menu. It records 60 in fase_vieja before going
// back to 59.
if ((ss.tecla5==1||ss.codigotecla==-6||ss.codigotecla==-7)&&ss.tiempo_interfase==0){
ss.fase_vieja=ss.fase;
ss.fase=59;
ss.tiempo_interfase=5;}
}
}
}
