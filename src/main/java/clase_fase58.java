/*
 * While fase is 58, draws the menu background and slides four captions into place 5 px per call
 * over yellow boxes, then moves to fase 80 or 81 depending on idioma.
 */
import javax.microedition.lcdui.Graphics;

class clase_fase58 {

public SSCanvas ss;

public clase_fase58(SSCanvas ss) {
this.ss = ss;
}

public void draw(Graphics g){

 if(ss.fase==58){
    g.setColor(0,0,0);
    g.fillRect(0,0,ss.gw,ss.gh);

   ss.menu.draw(g);

   // xtexto1 and ytexto4 move down to their targets and ytexto2 and xtexto3 move up to theirs. The
   // starting values must lie on the correct side, or the captions never move.
   if(ss.xtexto1>ss.gw/2-60){ss.xtexto1-=5;}
   // Each caption stops at the first step past its target, so a start value not a multiple of 5
   // away ends up to 4 px beyond it.
   if(ss.ytexto2<85){ss.ytexto2+=5;}
   if(ss.xtexto3<ss.gw/2+10){ss.xtexto3+=5;}
   if(ss.ytexto4>140){ss.ytexto4-=5;}

   g.setColor(255,255,0);
   // Boxes pad each caption by 2 px on each side using the ancho_fuente and alto_fuente fields, so
   // those widths must match the drawn strings.
   g.fillRect(ss.xtexto1-2,59,ss.ancho_fuente1+4,ss.alto_fuente+2);
   g.fillRect(ss.gw/2-ss.ancho_fuente2/2-2,ss.ytexto2-1,ss.ancho_fuente2+4,ss.alto_fuente+2);
   g.fillRect(ss.xtexto3-2,109,ss.ancho_fuente3+4,ss.alto_fuente+2);
   g.fillRect(ss.gw/2-ss.ancho_fuente4/2-2,ss.ytexto4-1,ss.ancho_fuente4+4,ss.alto_fuente+2);
   g.setColor(255,0,0);
   g.drawString("WELCOME",ss.xtexto1,60,Graphics.LEFT | Graphics.TOP);
   g.drawString("TO",ss.gw/2,ss.ytexto2,Graphics.HCENTER | Graphics.TOP);
   g.drawString("CICLIS 2",ss.xtexto3,110,Graphics.LEFT | Graphics.TOP);

   // The fourth caption gets a near-black copy offset by 1 px as a shadow, drawn first so the red
   // text covers it.
   g.setColor(10,0,0);
   g.drawString("PixelBrookSoft",ss.gw/2+1,ss.ytexto4+1,Graphics.HCENTER | Graphics.TOP);
   g.setColor(255,0,0);
   g.drawString("PixelBrookSoft",ss.gw/2,ss.ytexto4,Graphics.HCENTER | Graphics.TOP);
  

  // Same precedence as fase 57: the 7000 ms timeout, counted from when fase 57 reset tiempointro,
  // skips the key and tiempo_interfase checks. idioma 0 picks fase 80, any other value 81.
  if((ss.codigotecla==-6
    || ss.codigotecla==-7 || ss.tecla5==1)
    && ss.tiempo_interfase==0 || System.currentTimeMillis()>ss.tiempointro+7000){
     ss.fase_vieja = ss.fase; ss.tiempo_interfase = 5;
     if(ss.idioma==0){ss.fase=80;}else{ss.fase=81;}
   }

  }

 }
}
