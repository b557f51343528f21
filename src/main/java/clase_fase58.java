import javax.microedition.lcdui.Graphics;

class clase_fase58 {

public SSCanvas ss;

public clase_fase58(SSCanvas ss) {
this.ss = ss;
}

public void draw(Graphics g){

 // Welcome screen. The four captions slide 5 px per frame toward their resting spots, then stop.
 if(ss.fase==58){
    g.setColor(0,0,0);
    g.fillRect(0,0,ss.gw,ss.gh);

   ss.menu.draw(g);

   // u and x move down to their targets and v and w move up to theirs. The starting values must
   // lie on the correct side, or the captions never move.
   if(ss.u>ss.gw/2-60){ss.u-=5;}
   if(ss.v<85){ss.v+=5;}
   if(ss.w<ss.gw/2+10){ss.w+=5;}
   if(ss.x>140){ss.x-=5;}

   g.setColor(255,255,0);
   // Yellow plates behind each caption use the measured text widths plus a 2 px margin. Plates for
   // centered text are offset by half the width.
   g.fillRect(ss.u-2,59,ss.ancho_fuente1+4,ss.alto_fuente+2);
   g.fillRect(ss.gw/2-ss.ancho_fuente2/2-2,ss.v-1,ss.ancho_fuente2+4,ss.alto_fuente+2);
   g.fillRect(ss.w-2,109,ss.ancho_fuente3+4,ss.alto_fuente+2);
   g.fillRect(ss.gw/2-ss.ancho_fuente4/2-2,ss.x-1,ss.ancho_fuente4+4,ss.alto_fuente+2);
   g.setColor(255,0,0);
   g.drawString("WELCOME",ss.u,60,Graphics.LEFT | Graphics.TOP);
   g.drawString("TO",ss.gw/2,ss.v,Graphics.HCENTER | Graphics.TOP);
   g.drawString("CICLIS 2",ss.w,110,Graphics.LEFT | Graphics.TOP);

   // A dark copy drawn 1 px down and right gives the red title a shadow.
   g.setColor(10,0,0);
   g.drawString("PixelBrookSoft",ss.gw/2+1,ss.x+1,Graphics.HCENTER | Graphics.TOP);
   g.setColor(255,0,0);
   g.drawString("PixelBrookSoft",ss.gw/2,ss.x,Graphics.HCENTER | Graphics.TOP);
  

  // Same precedence as the music prompt. Any of the three keys, once the delay has passed, or 7
  // seconds since fase 57 moves on. The next phase is chosen by idioma: 0 goes to 80, anything
  // else goes to 81.
  if((ss.codigotecla==-6
    || ss.codigotecla==-7 || ss.tecla5==1)
    && ss.tiempo_interfase==0 || System.currentTimeMillis()>ss.tiempointro+7000){
     ss.fase_vieja = ss.fase; ss.tiempo_interfase = 5;
     if(ss.idioma==0){ss.fase=80;}else{ss.fase=81;}
   }

  }

 }
}
