/*
 * Draws the screen for fase 110 and, while modo_demo is not 0, runs a code entry: digit keys build
 * a typed code shown with a blinking cursor, and once nine digits are in they are checked against
 * fixed values, where a match sets modo_demo to 0. All state lives in the shared SSCanvas, so draw
 * both reads input fields (codigotecla, up, down, tecla5) and writes game state on each call.
 * While locked it also shows a scrollable block of text above an input box, and soft keys leave
 * for fase 59.
 */
import javax.microedition.lcdui.Graphics;

class clase_fase110 {

/**
 * Shared canvas holding every field this class reads and changes; draw keeps no state of its own.
 */
public SSCanvas ss;

public clase_fase110(SSCanvas ss) {
this.ss = ss;
}

/**
 * Does nothing unless ss.fase is 110.
 */
public void draw(Graphics g){

if(ss.fase==110){
    g.setColor(0,0,0);
    g.fillRect(0,0,ss.gw,ss.gh);

   ss.menu_oscuro.draw(g);

   g.setColor(255,255,255);

   // modo_demo 0 means already unlocked: only two lines from str are shown, and the entry box,
   // text and scrolling are skipped.
   if(ss.modo_demo==0){
     g.drawString(ss.str[88],ss.gw/2,30,Graphics.HCENTER | Graphics.TOP);
     g.drawString(ss.str[89],ss.gw/2,50,Graphics.HCENTER | Graphics.TOP);
    }
    else{

           // Digit key press. mostrar_ 1 means palabra currently ends with the '_' cursor, so it
           // is stripped first, the digit is stored at password[indice_password] and appended,
           // then the cursor is added back and the blink timer restarted so it stays visible a
           // full 300 ms. Example: palabra "4_" with key 7 becomes "4", then "47", then "47_".
           if(ss.codigotecla==ss.KEY_NUM0 || ss.codigotecla==ss.KEY_NUM1
             || ss.codigotecla==ss.KEY_NUM2  || ss.codigotecla==ss.KEY_NUM3
             || ss.codigotecla==ss.KEY_NUM4 || ss.codigotecla==ss.KEY_NUM5
             || ss.codigotecla==ss.KEY_NUM6 || ss.codigotecla==ss.KEY_NUM7
             || ss.codigotecla==ss.KEY_NUM8 || ss.codigotecla==ss.KEY_NUM9)
           {
           if(ss.mostrar_==1){ss.mostrar_=0;
           ss.palabra = ss.palabra.substring(0,ss.palabra.length()-1); }
           if(ss.codigotecla==ss.KEY_NUM0){
           ss.password[ss.indice_password]=0; ss.indice_password++;
           ss.palabra = ss.palabra+"0";}
           if(ss.codigotecla==ss.KEY_NUM1){
           ss.password[ss.indice_password]=1; ss.indice_password++;
           ss.palabra = ss.palabra+"1";}
           if(ss.codigotecla==ss.KEY_NUM2){
           ss.password[ss.indice_password]=2; ss.indice_password++;
           ss.palabra = ss.palabra+"2";}
           if(ss.codigotecla==ss.KEY_NUM3){
           ss.password[ss.indice_password]=3; ss.indice_password++;
           ss.palabra = ss.palabra+"3";}
           if(ss.codigotecla==ss.KEY_NUM4){
           ss.password[ss.indice_password]=4; ss.indice_password++;
           ss.palabra = ss.palabra+"4";}
           if(ss.codigotecla==ss.KEY_NUM5){
           ss.password[ss.indice_password]=5; ss.indice_password++;
           ss.palabra = ss.palabra+"5";}
           if(ss.codigotecla==ss.KEY_NUM6){
           ss.password[ss.indice_password]=6; ss.indice_password++;
           ss.palabra = ss.palabra+"6";}
           if(ss.codigotecla==ss.KEY_NUM7){
           ss.password[ss.indice_password]=7; ss.indice_password++;
           ss.palabra = ss.palabra+"7";}
           if(ss.codigotecla==ss.KEY_NUM8){
           ss.password[ss.indice_password]=8; ss.indice_password++;
           ss.palabra = ss.palabra+"8";}
           if(ss.codigotecla==ss.KEY_NUM9){
           ss.password[ss.indice_password]=9; ss.indice_password++;
           ss.palabra = ss.palabra+"9";}
           ss.mostrar_=1;
           ss.palabra = ss.palabra.concat("_");
           ss.tiempo_parpadeo = System.currentTimeMillis();
           }

           // Key -7 deletes: strip the cursor if shown, then one digit, and step indice_password
           // back. If palabra held only the cursor, stripping it leaves it empty, so the index is
           // not decremented. Example: "12_" at index 3 becomes "1" at index 2.
           if(ss.codigotecla==-7 && ss.palabra.length()>0){
               if(ss.mostrar_==1){
                ss.palabra = ss.palabra.substring(0,ss.palabra.length()-1);
                ss.mostrar_=0;}
               if(ss.palabra.length()>0){
                ss.palabra = ss.palabra.substring(0,ss.palabra.length()-1);
                ss.indice_password--; }
                }

           //parpadeo.
           if(System.currentTimeMillis()>(ss.tiempo_parpadeo+300)){
           if(ss.mostrar_==1){ss.mostrar_=0;
           ss.palabra = ss.palabra.substring(0,ss.palabra.length()-1); }
           else {ss.mostrar_=1;
           ss.palabra = ss.palabra.concat("_"); }
           ss.tiempo_parpadeo = System.currentTimeMillis();}
           

           // Entry starts at index 1 and is reset to 1 below, so slot 0 is never written; nine
           // digits fill slots 1 to 9, and the index reaches 10 in the same call that stores the
           // ninth digit.
           if(ss.indice_password==10){
           // temp becomes 1 if any of slots 1 to 9 differs from its fixed digit.
           ss.temp=0;
           if(ss.password[1]!=8){ss.temp=1;}
           if(ss.password[2]!=1){ss.temp=1;}
           if(ss.password[3]!=9){ss.temp=1;}
           if(ss.password[4]!=3){ss.temp=1;}
           if(ss.password[5]!=6){ss.temp=1;}
           if(ss.password[6]!=5){ss.temp=1;}
           if(ss.password[7]!=9){ss.temp=1;}
           if(ss.password[8]!=1){ss.temp=1;}
           if(ss.password[9]!=4){ss.temp=1;}
           
           // A match unlocks; a miss sets password_incorrecto, which hides the scrolling text and
           // shows str[84] for the next 25 calls.
           if(ss.temp==0){
           ss.modo_demo=0;}
           else {ss.password_incorrecto=25;}
           // Either way the typed code, cursor flag and index are cleared so a new code can be
           // entered.
           ss.palabra = "";
           ss.mostrar_=0;
           ss.indice_password=1;
           }

// up moves the text down and down moves it up by 20 px per call; presses of the 2 and 8 digit keys
// are excluded, so typing those digits does not also scroll.
if(ss.up==1 && ss.codigotecla!=ss.KEY_NUM2){ss.posind_password+=20;}
if(ss.down==1 && ss.codigotecla!=ss.KEY_NUM8){ss.posind_password-=20;}
// Clamp keeps the offset in -950..0: at 0 the first line sits at y 10, and at -950 the last line
// (offset 1000) sits at y 50.
if(ss.posind_password>0){ss.posind_password=0;}
if(ss.posind_password<-950){ss.posind_password=-950;}

    
// Every row of the text block is an offset from posind_password, so changing one spacing means
// shifting the rows after it and the -950 clamp.
if(ss.password_incorrecto==0){
    
    g.drawString(ss.str[66],ss.gw/2,ss.posind_password+10,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[67],ss.gw/2,ss.posind_password+30,Graphics.HCENTER | Graphics.TOP);

    g.drawLine(0,ss.posind_password+55,ss.gw,ss.posind_password+55);
    g.drawString(ss.str[68],ss.gw/2,ss.posind_password+60,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[69],ss.gw/2,ss.posind_password+80,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[70],ss.gw/2,ss.posind_password+100,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[71],ss.gw/2,ss.posind_password+120,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[72],ss.gw/2,ss.posind_password+140,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[73],ss.gw/2,ss.posind_password+160,Graphics.HCENTER | Graphics.TOP);

    // Divider placed one font height below the row at offset 160, using fuente3gh.
    g.drawLine(0,ss.posind_password+160+ss.fuente3gh,ss.gw,ss.posind_password+160+ss.fuente3gh);

    g.drawString(ss.str[74],ss.gw/2,ss.posind_password+200,Graphics.HCENTER | Graphics.TOP);

    g.drawString(ss.str[75],2,ss.posind_password+220,Graphics.LEFT | Graphics.TOP);
    g.drawString(ss.str[76],ss.gw/2,ss.posind_password+220,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[77],ss.gw-2,ss.posind_password+220,Graphics.RIGHT | Graphics.TOP);

    g.drawLine(0,ss.posind_password+220+ss.fuente3gh,ss.gw,ss.posind_password+220+ss.fuente3gh);

    // Each entry draws a white label, then a red string on the left and a blue string on the right
    // of the next row, restoring white afterwards; the Austria blue string alone is drawn one row
    // lower, at offset 490.
    g.drawString("Spain:",2,ss.posind_password+250,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+270,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("5501",ss.gw-2,ss.posind_password+270,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Great Britain:",2,ss.posind_password+300,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+320,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("55002",ss.gw-2,ss.posind_password+320,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Germany:",2,ss.posind_password+350,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("OPEN CICLIS",2,ss.posind_password+370,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("55003",ss.gw-2,ss.posind_password+370,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Switzerland:",2,ss.posind_password+400,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("OPEN CICLIS",2,ss.posind_password+420,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("55004",ss.gw-2,ss.posind_password+420,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Austria:",2,ss.posind_password+450,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("OPEN CICLIS",2,ss.posind_password+470,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("0900000005",ss.gw-2,ss.posind_password+490,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Belgium, Holland:",2,ss.posind_password+520,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EM CICLIS",2,ss.posind_password+540,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("5506",ss.gw-2,ss.posind_password+540,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Portugal:",2,ss.posind_password+570,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+590,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("5507",ss.gw-2,ss.posind_password+590,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("EEUU:",2,ss.posind_password+620,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+640,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("55008",ss.gw-2,ss.posind_password+640,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Australia:",2,ss.posind_password+670,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+690,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("55550009",ss.gw-2,ss.posind_password+690,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Mexico, Colombia,",2,ss.posind_password+720,Graphics.LEFT | Graphics.TOP);
    g.drawString("Venezuela, Peru:",2,ss.posind_password+740,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+760,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("5510",ss.gw-2,ss.posind_password+760,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Argentina:",2,ss.posind_password+790,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+810,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("55011",ss.gw-2,ss.posind_password+810,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);

    g.drawString("Ecuador:",2,ss.posind_password+840,Graphics.LEFT | Graphics.TOP);
    g.setColor(255,0,0);
    g.drawString("EN CICLIS",2,ss.posind_password+860,Graphics.LEFT | Graphics.TOP);
    g.setColor(0,0,255);
    g.drawString("5512",ss.gw-2,ss.posind_password+860,Graphics.RIGHT | Graphics.TOP);
    g.setColor(255,255,255);
    

    g.drawString(ss.str[78],ss.gw/2,ss.posind_password+900,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[79],ss.gw/2,ss.posind_password+920,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[80],ss.gw/2,ss.posind_password+940,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[82],ss.gw/2,ss.posind_password+970,Graphics.HCENTER | Graphics.TOP);
    g.drawString(ss.str[83],ss.gw/2,ss.posind_password+1000,Graphics.HCENTER | Graphics.TOP);

    // Two chevrons at the right edge, each built from four pairs of lines shaded from
    // variable_color down to variable_color-45; setColor rejects components outside 0..255, so
    // variable_color must stay between 45 and 255. This one has its apex at gw-7 above its arm
    // ends, so it points up.
    g.setColor(ss.variable_color,ss.variable_color,ss.variable_color);
    g.drawLine(ss.gw-12,8,ss.gw-7,3);
    g.drawLine(ss.gw-2,8,ss.gw-7,3);
    g.drawLine(ss.gw-12,9,ss.gw-7,4);
    g.drawLine(ss.gw-2,9,ss.gw-7,4);

    g.setColor(ss.variable_color-15,ss.variable_color-15,ss.variable_color-15);
    g.drawLine(ss.gw-12,10,ss.gw-7,5);
    g.drawLine(ss.gw-2,10,ss.gw-7,5);
    g.drawLine(ss.gw-12,11,ss.gw-7,6);
    g.drawLine(ss.gw-2,11,ss.gw-7,6);

    g.setColor(ss.variable_color-30,ss.variable_color-30,ss.variable_color-30);
    g.drawLine(ss.gw-12,12,ss.gw-7,7);
    g.drawLine(ss.gw-2,12,ss.gw-7,7);
    g.drawLine(ss.gw-12,13,ss.gw-7,8);
    g.drawLine(ss.gw-2,13,ss.gw-7,8);

    g.setColor(ss.variable_color-45,ss.variable_color-45,ss.variable_color-45);
    g.drawLine(ss.gw-12,14,ss.gw-7,9);
    g.drawLine(ss.gw-2,14,ss.gw-7,9);
    g.drawLine(ss.gw-12,15,ss.gw-7,10);
    g.drawLine(ss.gw-2,15,ss.gw-7,10);

    // Bottom chevron mirrors the top one: its apex is below the arm ends, so it points down, just
    // above the input box at gh-79.
    g.setColor(ss.variable_color,ss.variable_color,ss.variable_color);
    g.drawLine(ss.gw-12,ss.gh-88,ss.gw-7,ss.gh-83);
    g.drawLine(ss.gw-2,ss.gh-88,ss.gw-7,ss.gh-83);
    g.drawLine(ss.gw-12,ss.gh-89,ss.gw-7,ss.gh-84);
    g.drawLine(ss.gw-2,ss.gh-89,ss.gw-7,ss.gh-84);

    g.setColor(ss.variable_color-15,ss.variable_color-15,ss.variable_color-15);
    g.drawLine(ss.gw-12,ss.gh-90,ss.gw-7,ss.gh-85);
    g.drawLine(ss.gw-2,ss.gh-90,ss.gw-7,ss.gh-85);
    g.drawLine(ss.gw-12,ss.gh-91,ss.gw-7,ss.gh-86);
    g.drawLine(ss.gw-2,ss.gh-91,ss.gw-7,ss.gh-86);

    g.setColor(ss.variable_color-30,ss.variable_color-30,ss.variable_color-30);
    g.drawLine(ss.gw-12,ss.gh-92,ss.gw-7,ss.gh-87);
    g.drawLine(ss.gw-2,ss.gh-92,ss.gw-7,ss.gh-87);
    g.drawLine(ss.gw-12,ss.gh-93,ss.gw-7,ss.gh-88);
    g.drawLine(ss.gw-2,ss.gh-93,ss.gw-7,ss.gh-88);

    g.setColor(ss.variable_color-45,ss.variable_color-45,ss.variable_color-45);
    g.drawLine(ss.gw-12,ss.gh-94,ss.gw-7,ss.gh-89);
    g.drawLine(ss.gw-2,ss.gh-94,ss.gw-7,ss.gh-89);
    g.drawLine(ss.gw-12,ss.gh-95,ss.gw-7,ss.gh-90);
    g.drawLine(ss.gw-2,ss.gh-95,ss.gw-7,ss.gh-90);
    }

    
        // Counts the error display down to 0, which brings the text block back.
        if(ss.password_incorrecto>0){
        ss.password_incorrecto--;
        g.drawString(ss.str[84],ss.gw/2,30,Graphics.HCENTER | Graphics.TOP);}

       // Input box 53 px tall starting 79 px above the bottom, so it ends at gh-26; it shows
       // str[85] and the typed code palabra with its cursor.
       g.setColor(100,100,0);
       g.fillRect(0,ss.gh-79,ss.gw,53);
       g.setColor(255,255,0);
       g.drawRect(0,ss.gh-79,ss.gw-1,53);
        
       g.setColor(255,255,255);
       g.drawString(ss.str[85],10,ss.gh-75,Graphics.LEFT | Graphics.TOP);

       g.drawString(ss.palabra,10,ss.gh-55,Graphics.LEFT | Graphics.TOP);

       // Black bar over the bottom 25 px, under the soft key labels str[86] and str[87].
       g.setColor(0,0,0);
       g.fillRect(0,ss.gh-25,ss.gw,25);
       g.setColor(255,255,255);

       g.drawString(ss.str[86],ss.gw-3,ss.gh-ss.fuente3gh,Graphics.RIGHT | Graphics.TOP);


    }

    // Leaving through tecla5 or key -7 is allowed only once unlocked, since -7 is the delete key
    // during entry; -6 leaves in either mode. fase_vieja keeps 110, and both exits require
    // tiempo_interfase to be 0, which is set to 5 here.
    if((ss.tecla5==1 || ss.codigotecla==-7) && ss.modo_demo==0 && ss.tiempo_interfase==0){
     ss.fase_vieja = ss.fase; ss.fase=59;
     ss.tiempo_interfase = 5;
    }
    if(ss.codigotecla==-6 && ss.tiempo_interfase==0){
     ss.fase_vieja = ss.fase; ss.fase=59;
     ss.tiempo_interfase = 5;
    }

    g.drawString(ss.str[87],2,ss.gh-ss.fuente3gh,Graphics.LEFT | Graphics.TOP);

             
    }//if ppal.
   }//draw.
  }
