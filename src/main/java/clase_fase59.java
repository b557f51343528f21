/*
 * Runs the main menu whenever draw is called while the shared screen number ss.fase is 59. Left
 * and right step a 1-to-7 item index kept in SSCanvas, so the position survives between calls. The
 * current item's label is drawn between two shaded arrows. A confirm key switches ss.fase to that
 * item's screen.
 */
import javax.microedition.lcdui.Graphics;

class clase_fase59{
    public SSCanvas ss;
    public clase_fase59(SSCanvas ss0){
        ss=ss0;
    }
 public void draw(Graphics g) {
    if (ss.fase==59){

      g.setColor(0,0,0);
     g.fillRect(0,0,ss.gw,ss.gh);

     ss.menu.draw(g);
if (ss.left==1){ss.posicion_indicador_menu--;
}
if (ss.right==1){ss.posicion_indicador_menu++;
}
// The index wraps around: from 7, right gives 8, which becomes 1; from 1, left gives 0, which
// becomes 7.
if (ss.posicion_indicador_menu>7){ss.posicion_indicador_menu=1;
}
if (ss.posicion_indicador_menu<1){ss.posicion_indicador_menu=7;
}

int posi_y=ss.gh-28;

// Each arrow is drawn four times, each copy 2 pixels further inward and 30 levels darker, so the
// brightest copy sits outermost.
g.setColor(ss.variable_color,ss.variable_color,ss.variable_color);
 g.drawString(">",ss.gw/2+56,posi_y,Graphics.TOP|Graphics.LEFT);
 g.drawString("<",ss.gw/2-56,posi_y,Graphics.TOP|Graphics.RIGHT);

g.setColor(ss.variable_color-30,ss.variable_color-30,ss.variable_color-30);
 g.drawString(">",ss.gw/2+54,posi_y,Graphics.TOP|Graphics.LEFT);
 g.drawString("<",ss.gw/2-54,posi_y,Graphics.TOP|Graphics.RIGHT);
g.setColor(ss.variable_color-60,ss.variable_color-60,ss.variable_color-60);
 g.drawString(">",ss.gw/2+52,posi_y,Graphics.TOP|Graphics.LEFT);
 g.drawString("<",ss.gw/2-52,posi_y,Graphics.TOP|Graphics.RIGHT);
g.setColor(ss.variable_color-90,ss.variable_color-90,ss.variable_color-90);
 g.drawString(">",ss.gw/2+50,posi_y,Graphics.TOP|Graphics.LEFT);
 g.drawString("<",ss.gw/2-50,posi_y,Graphics.TOP|Graphics.RIGHT);


g.setColor(ss.variable_color,ss.variable_color,ss.variable_color);

if (ss.posicion_indicador_menu==1){
 g.drawString(ss.str[16],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}
if (ss.posicion_indicador_menu==2){
 g.drawString(ss.str[17],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}
if (ss.posicion_indicador_menu==3){
 g.drawString(ss.str[18],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}
if (ss.posicion_indicador_menu==4){
 g.drawString(ss.str[19],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}
if (ss.posicion_indicador_menu==5){
 g.drawString(ss.str[20],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}
if (ss.posicion_indicador_menu==6){
 g.drawString(ss.str[5],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}

if (ss.posicion_indicador_menu==7){
 g.drawString(ss.str[21],ss.gw/2,posi_y,Graphics.TOP|Graphics.HCENTER);
}



// Confirm is key 5 or key code -6 or -7, and it only counts while tiempo_interfase is 0. Setting
// it to 5 keeps every confirm branch in these screens idle until it is back at 0.
if ((ss.tecla5==1||ss.codigotecla==-6||ss.codigotecla==-7)&&ss.tiempo_interfase==0){
ss.fase_vieja=ss.fase;
ss.tiempo_interfase=5;
if (ss.posicion_indicador_menu==1){
// Item 1 goes to screen 62 when jugando is already 1. Otherwise it goes to screen 63 and sets
// jugando to 1.
if (ss.jugando==1){ss.fase=62;
}else{//nuevo
ss.fase=63;
ss.jugando=1;
}}

if (ss.posicion_indicador_menu==2){
 ss.fase=60;
}if (ss.posicion_indicador_menu==3){
ss.fase=70;
}if (ss.posicion_indicador_menu==4){
ss.fase=90;
}if (ss.posicion_indicador_menu==5){
ss.fase=101;
}if (ss.posicion_indicador_menu==6){
ss.fase=110;
// Item 6 clears the entry word and mostrar_ and sets the entry index to 1 before opening screen
// 110.
ss.palabra="";ss.mostrar_=0;ss.indice_password=1;
}if (ss.posicion_indicador_menu==7){
ss.salir=1;
ss.liberar();
ss.fase=-1;}
}
}
}
}
