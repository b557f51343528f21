import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

//Clase principal: Lo mueve todo.
public class SSCanvas extends Canvas implements Runnable {

	
	public int r,tempf;
	public Random random=new Random();  //mi función random consiste en hacer r=random.nextInt() % (tope+1) hasta que r no baje del mínimo.
			

	
	 public int idioma=0;

	 public int memori=0;			//Número de bloques de memoria que se pudieron reservar en memoria().
	 public byte jugando=0;			//Si es 1 entonces puedes andar con los monigotes e ir a campos e idiomas. Si es 0 puedes elegir ciclista, layout, propagandas
	
	
	public Sprit bocata2=new Sprit(2);
	public int ciclistas_totales=6;     //Número de ciclistas de la carrera. 
	public int peta=2300;
	public int comida=2;
	public int comida_inicial=2;
	public int[] tiempos_general=new int[ciclistas_totales+1];
	public int etapa=1;
	public int dinero_total=0;
	
	
	public int posicion_indicador_idioma=5;
	
	// 1: Inglés 2: Español 3:Alemán 4:Francés 5:Italiano 6:Catalán 7:Portugues 8:etc...
	
	

	public int ciclista_elegido=1;				//El que aparece en rojo y se pone para la imagen de el jugador, las frase
																//caramsas, etc.
	public int distancia_recorrida;
	public int indicador_peta = peta / 50;
	
	
	public int altura = 0;
	public int altura_llano = 0; 					//Los demás se calculan con él.
	public int zojo=68;			//Estos dos valores controlan la inclinación horizontal de la visión.
	public int yojo=94;
	public int limite_neg=zojo-3;
	public int multi_seno=10;							//Este multiplicador determina que tuesto están las montañas; cuanto mayor sea,
	//más altas si es horizonte está centrado
	
	public int horizonte=360;	//Con Kjava, la distancia máxima al usuario suele ser de 250.
	//Este valor sumado a 250 será la distancia máxima a la que distingue objetos nuestro ojo. Por encima de ella
	//habrá cielo.
	public int longitud_bordillo=horizonte/6;

	public int dist_a_mostrar=85;  //Mostramos hasta esta distancia.
	
	public int montan_inicio_actual=0,montan_longitud_actual=0,montan_subida_actual=0,montan_altura_actual=0;
	public byte cuadrante=1, neg=0;
	
	public byte tipo_cuneta=2;						//Con abs(tipo_cuneta-1) nos vamos al otro.
	public byte color_cuneta=1;

	public byte mostrar_neumaticos=1;
	public byte mostrar_objetos=1;
	public byte tipo_fondo=4;  //1-Montañas dibujadas. 2-Montañas rellenas. 3-Parcelas. 4-Cielo+montañas.  0-sin fondo.
	public byte mostrar_perfil=2; // 0-nada 1-fino 2-medio 3-ancho 4-ultra
	public byte mostrar_frames=0;
	public byte tipo_global=3; // 1.- Global vieja 2.-Global por puntos 3.-Global sin puntos
	public byte mostrar_linea_blanca=1;
	public byte mostrar_campo=1; //Si es cero, los dibujados en la carretera. Si es uno, los bajitos de verdad. Si es 2, ninguno.
	
	public int limite_frames=32;
	public String[] palabras=new String[9];
	public int[] puntos=new int[9];
	RecordStore rs=null;

	public byte hay_fichero=0;
	
	public byte modo_demo=0;     //Si esta activado, en alguna de las fases se activa una opcion para seguir con el modo demo o pasar a la normal



	
	
	
//----------------------FUNCIONES NECESARIAS:--------------------------------------------
	
 
 
	 // Nuestro número aleatorio.
	public int rand(int min,int max) {
		// Java's % keeps the sign of the dividend, so r lies between -max and max. The loop
		// retries until r is at least min, giving a value from min to max. With min 0 and max 9
		// roughly half the draws are negative and get retried. If min is greater than max, the
		// loop never ends.
		do { r = (random.nextInt() % (max + 1)); } while (r < min);
		return r;
	}
	public int rand2() {   // Devuelve 0 o 1 de forma aleatoria.
		// nextInt() % 2 can be -1 for negative draws, and that also returns 1, so 0 and 1 stay
		// about equally likely.
		if (((random.nextInt()) % 2) == 0) return 0;
		else return 1;		
	}


	//SENO: Devuelve un valor entero entre -100 y +100 Válido para todos los ángulos.
		
		public int sen(int angulo) {
			//Convertimos el ángulo a rango de 0 a 359... 
			r=1;
			// neg and r are object fields, not locals, so sen overwrites values other code may
			// hold in them.
			neg=0;
			while (angulo<0) { angulo+=360; }
			while (angulo>=360) { angulo-=360; }
			// Each angle is folded into 0..90 so the table covers every angle. For example, 200
			// becomes 20 with neg set, giving -34.
			if ((angulo>90)&&(angulo<=180)) {angulo=180-angulo;}
			if ((angulo>180)&&(angulo<=270)) {angulo=angulo-180;neg=1;}
			if ((angulo>270)&&(angulo<360)) {angulo=360-angulo;neg=1;}

		//Tabla de valores enteros de 0 a 90 grados en el intervalo 0..100 que simbolizan 0..1
		switch (angulo) {
		case 0:
		r=0;
		break;
		case 1:
		r=2;
		break;
		case 2:
		r=3;
		break;
		case 3:
		r=5;
		break;
		case 4:
		r=7;
		break;
		case 5:
		r=9;
		break;
		case 6:
		r=10;
		break;
		case 7:
		r=12;
		break;
		case 8:
		r=14;
		break;
		case 9:
		r=16;
		break;
		case 10:
		r=17;
		break;
		case 11:
		r=19;
		break;
		case 12:
		r=21;
		break;
		case 13:
		r=22;
		break;
		case 14:
		r=24;
		break;
		case 15:
		r=26;
		break;
		case 16:
		r=28;
		break;
		case 17:
		r=29;
		break;
		case 18:
		r=31;
		break;
		case 19:
		r=33;
		break;
		case 20:
		r=34;
		break;
		case 21:
		r=36;
		break;
		case 22:
		r=37;
		break;
		case 23:
		r=39;
		break;
		case 24:
		r=41;
		break;
		case 25:
		r=42;
		break;
		case 26:
		r=44;
		break;
		case 27:
		r=45;
		break;
		case 28:
		r=47;
		break;
		case 29:
		r=48;
		break;
		case 30:
		r=50;
		break;
		case 31:
		r=52;
		break;
		case 32:
		r=53;
		break;
		case 33:
		r=54;
		break;
		case 34:
		r=56;
		break;
		case 35:
		r=57;
		break;
		case 36:
		r=59;
		break;
		case 37:
		r=60;
		break;
		case 38:
		r=62;
		break;
		case 39:
		r=63;
		break;
		case 40:
		r=64;
		break;
		case 41:
		r=66;
		break;
		case 42:
		r=67;
		break;
		case 43:
		r=68;
		break;
		case 44:
		r=69;
		break;
		case 45:
		r=71;
		break;
		case 46:
		r=72;
		break;
		case 47:
		r=73;
		break;
		case 48:
		r=74;
		break;
		case 49:
		r=75;
		break;
		case 50:
		r=77;
		break;
		case 51:
		r=78;
		break;
		case 52:
		r=79;
		break;
		case 53:
		r=80;
		break;
		case 54:
		r=81;
		break;
		case 55:
		r=82;
		break;
		case 56:
		r=83;
		break;
		case 57:
		r=84;
		break;
		case 58:
		r=85;
		break;
		case 59:
		r=86;
		break;
		case 60:
		r=87;
		break;
		case 61:
		r=87;
		break;
		case 62:
		r=88;
		break;
		case 63:
		r=89;
		break;
		case 64:
		r=90;
		break;
		case 65:
		r=91;
		break;
		case 66:
		r=91;
		break;
		case 67:
		r=92;
		break;
		case 68:
		r=93;
		break;
		case 69:
		r=93;
		break;
		case 70:
		r=94;
		break;
		case 71:
		r=95;
		break;
		case 72:
		r=95;
		break;
		case 73:
		r=96;
		break;
		case 74:
		r=96;
		break;
		case 75:
		r=97;
		break;
		case 76:
		r=97;
		break;
		case 77:
		r=97;
		break;
		case 78:
		r=98;
		break;
		case 79:
		r=98;
		break;
		case 80:
		r=98;
		break;
		case 81:
		r=99;
		break;
		case 82:
		r=99;
		break;
		case 83:
		r=99;
		break;
		case 84:
		r=99;
		break;
		case 85:
		r=100;
		break;
		case 86:
		r=100;
		break;
		case 87:
		r=100;
		break;
		case 88:
		r=100;
		break;
		case 89:
		r=100;
		break;
		case 90:
		r=100;
		break;
		
		}

		// Only the sign is flipped; the table magnitude for 0..90 is used unchanged.
		if (neg==1) r=r*(-1);
		return r;
		}
		

//COSENO: Devuelve un valor entero entre -100 y +100 Válido para todos los ángulos.
		public int cos(int angulo){
			//Convertimos el ángulo a rango de 0 a 359... 
			while (angulo<0) { angulo+=360; }
			while (angulo>=360) { angulo-=360; }
			if ((angulo>=0)&&(angulo<=90)) {cuadrante=1;}
			if ((angulo>90)&&(angulo<=180)) {angulo=180-angulo;cuadrante=2;}
			if ((angulo>180)&&(angulo<=270)) {angulo=angulo-180;cuadrante=3;}
			if ((angulo>270)&&(angulo<360)) {angulo=360-angulo;cuadrante=4;}
			// cos(a) is taken as sen(90-a) after folding a into 0..90. Cuadrante is then used to
			// set the sign: negative in quadrants 2 and 3.
			r=this.sen(90-angulo);
			if ((cuadrante==2)||(cuadrante==3)) {r=r*(-1);}
			return r;
		}
		
		
//Función de altura personalizada en pixels: con esta función se crea el concepto vertical de altura por el que se mueve el ciclista.
		public int dimey(int distancia,int altura) {
			// Perspective projection toward eye height yojo. For example, with yojo 94, zojo 68,
			// distance 0 and height 0, the result is 94 - 94 = 0. As distance grows, the point
			// moves toward yojo. If distancia equals -zojo, the division is by zero.
			r=((yojo-altura)*zojo)/(distancia+zojo);
			return yojo-r;
		}

//Devuelve un x en pixels en función de una distancia y un x parecida a dimey, solo que para distancia "X".
		public int dimex(int distancia,int x) {
			// Horizontal scale by zojo/(distancia+zojo). For example, x 100 at distance 68 gives
			// 50.
			return (x*zojo)/(distancia+zojo);
		}

//Otra muy importante: Nos da la altura que tiene la carretera en cada uno de sus tramos. Para lograrlo, devolver el modificador
//que nos indica la distancia. Por eso lo pedimos el modificador como variable.
public int dime_altura(int modificador) {
	// Both bounds are strict, so the exact start and end points of the mountain use altura_llano.
	if (((distancia_recorrida+modificador)>montan_inicio_actual)&&((distancia_recorrida+modificador)<(montan_inicio_actual+montan_longitud_actual))) {
			tempf=(distancia_recorrida+modificador)-montan_inicio_actual;	
			altura=montan_altura_actual;
		
			if (tempf<=(montan_subida_actual-100)) { altura+=tempf; }

			
			//Tramo final de la subida, antes de llegar al punto más alto...
			if ((tempf>(montan_subida_actual-100))&&(tempf<=(montan_subida_actual-30))) { altura+=(montan_subida_actual-100)+((tempf-(montan_subida_actual-100))/2); }
			
			//Llegamos a la cima
			if ((tempf>(montan_subida_actual-30))&&(tempf<=(montan_subida_actual+30))) {
				// At the top the height is flat at subida-65. This matches the previous band's end
				// value, subida-100+35.
				altura+=(montan_subida_actual-65); }

			//Bajamos el primer tramo después de la cima
			if ((tempf>(montan_subida_actual+30))&&(tempf<=(montan_subida_actual+100))) {
				altura+=montan_subida_actual-65-((tempf-(montan_subida_actual+30))/2);
			}
		
			if ((tempf>(montan_subida_actual+100))) {
				// After the top, the descent mirrors the climb one unit per step. It is not
				// clamped, so it can fall below montan_altura_actual if the mountain's length is
				// more than twice its climb.
				altura+=(montan_subida_actual-100)-(tempf-(montan_subida_actual+100));
			}
	}
	else altura=altura_llano;

	return altura;
}


	
//----------------------FIN DE LAS FUNCIONES NECESARIAS------------------------------------	

void esperar() {
	for (int i1=1;i1<5;i1++) System.gc();
	
}





private void memoria() {
	int e1;
	Vector dind;
	Object dang;

	// Repeated gc calls before measuring, so garbage does not count against the measured free
	// memory.
	for (int i1=1;i1<20;i1++) System.gc();
	dind=new Vector(1024,256);
	
	//Reservamos bloques hasta agotar la memoria y contamos cuántos cupieron
	try {
	System.gc();
	// Allocates 256-int blocks until allocation fails; the catch records how many fit. Throwable
	// is caught because the failure is an OutOfMemoryError, not an Exception.
	while(true)
	dind.addElement(new int[256]);
	
	} catch(Throwable t) {
		e1=dind.size();
		memori=e1;
		dang=null;
		System.gc();
	}

	
}





public void leer_fichero() {
		  int i1=0;


try
{
	// false means the store is not created if absent; hay_fichero stays 0 and the defaults are
	// kept.
	rs = RecordStore.openRecordStore("datos", false);
	hay_fichero=1;

}
catch(RecordStoreNotFoundException notFound)
{		hay_fichero=0;
}
catch(RecordStoreException e)
{		hay_fichero=0;

}



if (hay_fichero==1) {
	byte[] record = new byte[1000];
	ByteArrayInputStream bais;
	DataInputStream dis;
  try {
	
	    bais = new ByteArrayInputStream(record);
        dis = new DataInputStream(bais);

          // The whole record is read into a fixed 1000-byte buffer before parsing; a longer record
          // makes getRecord throw, and the empty catch below then leaves every field at its
          // previous value.
          rs.getRecord(1, record, 0);
         	
        	
          // Fields are read in a fixed order and width (int, byte or UTF). Any writer of record 1
          // must use exactly this sequence, or every later field shifts and is misread.
          etapa= dis.readInt();
          modo_demo= dis.readByte();
          idioma= dis.readInt();
          jugando= dis.readByte();
          peta= dis.readInt();
          comida_inicial= dis.readInt();
          dinero_total= dis.readInt();
          ciclista_elegido= dis.readInt();
          // Times are stored from index 1 to ciclistas_totales; index 0 of tiempos_general is
          // never read here.
          for (i1=1;i1<=ciclistas_totales;i1++) tiempos_general[i1]= dis.readInt();
          tipo_global= dis.readByte();
          horizonte= dis.readInt();
          dist_a_mostrar= dis.readInt();
          tipo_cuneta= dis.readByte();
          color_cuneta= dis.readByte();
          mostrar_neumaticos= dis.readByte();
          mostrar_linea_blanca= dis.readByte();
          mostrar_campo= dis.readByte();
        
          mostrar_objetos= dis.readByte();
           mostrar_perfil= dis.readByte();
           tipo_fondo= dis.readByte();
           
           zojo= dis.readInt();
           yojo= dis.readInt();
            multi_seno= dis.readInt();
            mostrar_frames= dis.readByte();
            limite_frames= dis.readInt();
            for (i1=1;i1<=8;i1++) puntos[i1]= dis.readInt();
            // If any read fails, the empty catch keeps the fields read so far and leaves the rest
            // unchanged, so a short record gives a mix of stored and default values.
            for (i1=1;i1<=8;i1++) palabras[i1]= dis.readUTF();

            bais.reset(); bais.close();
            dis.close(); 
 } catch(Exception e) {}
 
 bais=null;
// Values derived from loaded fields are recomputed here, after the read, so they match what was
// loaded. This runs even when the read failed part way.
comida=comida_inicial;
 
// Must follow the load of peta; for example, peta 2300 gives an indicator of 46.
indicador_peta = peta / 50;
posicion_indicador_idioma=idioma;
longitud_bordillo=horizonte/6;
// Kept three below zojo; with zojo 68 this gives 65.
limite_neg=zojo-3;
// idioma 1 to 4 use frame 1 of bocata2 and every higher value uses frame 2.
if (idioma<=4) { bocata2.frame=1;}
else           { bocata2.frame=2; }

try {
	rs.closeRecordStore();
}
catch(RecordStoreException e) {}
	
		          		        		                       
    }
    
    }
}
