import javax.microedition.lcdui.Canvas;

/**
 * Holds the race state, the stage layout and the scenery lists for the game screen. Stage data is
 * rebuilt by reiniciar.
 */
public class SSCanvas extends Canvas implements Runnable {

	/**
	 * The width is read once, when the object is built. Later size changes are not seen by the
	 * positions derived from gw.
	 */
	public int gw = getWidth();
	

	public int idioma = 0;

	public Sprit fondo = new Sprit(1);
	public Sprit fondob = new Sprit(1);
	public Sprit cuneta_izquierda = new Sprit(2);
	public Sprit cuneta_derecha = new Sprit(2);
	public Sprit bocata2 = new Sprit(2);

	/**
	 * The cyclists are numbered from 1 to this count.
	 */
	public int ciclistas_totales = 6;
	/**
	 * There is one extra slot so cyclists can be numbered from 1 to ciclistas_totales. Index 0 is
	 * left unused throughout.
	 */
	public Sprites[] ciclistas = new Sprites[ciclistas_totales + 1];
	public int energia_gastada = 0;
	public int peta = 2300;
	public int comida = 2;
	public int comida_inicial = 2;
	public int petando = 0;

	public int distancia_meta = 40000;
	public int[] premio_montan_distancia = new int[5];
	/**
	 * A value of 1 marks a prize as already passed.
	 */
	public byte[] premio_montan_pasado = new byte[5];
	public byte[] premio_montan_montan = new byte[5];
	public int premio_sprint_distancia = 19000;
	public byte premio_sprint_pasado = 0;
	public byte premio_sprint_montan = 2;
	public byte premio_meta_pasado = 0;
	public int[] llegado_meta = new int[ciclistas_totales + 1];
	public int[] tiempos_etapa = new int[ciclistas_totales + 1];
	public int[] tiempos_etapa_ordenados = new int[ciclistas_totales + 1];
	public int[] puestos_etapa_ordenados = new int[ciclistas_totales + 1];
	public int calcular_clasis = 0;
	public int tiempo_desde_primero = 0;
	public int etapa = 1;
	public int tipo_etapa = 1;
	public int dinero_ganado = 0;
	public byte anchura_ciclistas = 20;
	/**
	 * The energy indicator is the threshold scaled down by 50: 2300 / 50 = 46.
	 */
	public int indicador_peta = peta / 50;


	public int dist = 0;
	public int altura = 0;
	public int dif_altura = 0;
	public int altura_actual = 0;
	public int altura_llano = 0;
	public int ancho_abajo = 260;
	public int desplazamiento = 0;
	public int inicio_curva = -1000;
	

	public int publi_posicion = 40;
	public int cubo_posicion = 0;
	public int casa_posicion = 0;
	public int casa_color1 = 255;
	public int casa_color2 = 255;
	public int casa_color3 = 255;
	public int casa_color4 = 192;
	public int casa_color5 = 192;
	public int casa_color6 = 192;
	public int valla_color1 = 204;
	public int valla_color2 = 204;
	public int valla_color3 = 255;
	public int valla_color4 = 0;
	public int valla_color5 = 0;
	public int valla_color6 = 204;
	public int panel_posicion = 0;
	public int panel_tipo = 1;
	public int puente_posicion = 0;

	public int campo_color1 = 70;
	public int campo_color2 = 120;
	public int campo_color3 = 30;
	public int campo_color4 = 100;
	public int campo_color5 = 150;
	public int campo_color6 = 40;
	public int cuneta_color1 = 20;
	public int cuneta_color2 = 90;
	public int cuneta_color3 = 20;
	public int cuneta_color4 = 50;
	public int cuneta_color5 = 120;
	public int cuneta_color6 = 50;
	
	public int[] valla_vector = new int[20];
	public int[] valla_vector2 = new int[20];
	public int valla_indice_vector = 0;
	public int valla_fase = 0;
	public int valla_lado = 1;

	public int[] casa_vector = new int[20];
	public int casa_indice_vector = 0;
	public int casa_fase = 0;
	
	public int[] arbol_vector = new int[20];
	public int arbol_indice_vector = 0;
	public int arbol_fase = 0;
	
	public int[] matorral_vector = new int[20];
	public int matorral_indice_vector = 0;
	public int matorral_fase = 0;
	
	public int[] panel_vector = new int[20];
	public int[] panel_vector_tipo = new int[20];
	public int panel_indice_vector = 0;
	public int panel_fase = 0;
	
	public int[] farola_vector = new int[20];
	public int farola_indice_vector = 0;
	public int farola_fase = 0;
	
	public int[] publi_vector = new int[20];
	public int publi_indice_vector = 0;
	public int publi_fase = 0;
	
	public int[] cubo_vector = new int[20];
	public int cubo_indice_vector = 0;
	public int cubo_fase = 0;
	
	public int[] puente_vector = new int[20];
	public int puente_indice_vector = 0;
	public int puente_fase = 0;
	
	public int[] curva_vector = new int[20];
	public int curva_indice_vector = 0;
	public int curva_fase = 0;


	public int[] montan_inicio = new int[20];
	public int[] montan_longitud = new int[20];
	public int[] montan_subida = new int[20];
	public int[] montan_altura_inicial = new int[20];
	public int montan_indice_vector = 0;
	public int montan_inicio_actual = 0;
	public int montan_longitud_actual = 0;
	public int montan_subida_actual = 0;
	public int montan_num = 0;
	public int montan_altura_actual = 0;
	
	public byte mostrar_nombre_etapa = 0;


	public int perfil_max_alto = 30;
	public int perfil_max_bajo = 9999;
	
	/**
	 * Resets all per-stage state for the current value of etapa. The order matters: the stage
	 * length must be set before the climbs, panels and prizes that are placed relative to it.
	 */
	public void reiniciar() {

		// Prize slots are used from 1 to 4. Index 0 of the five-element prize arrays is never
		// touched here.
		for (int i = 1; i <= 4; i++) {
			premio_montan_pasado[i] = 0;
		}
		premio_sprint_pasado = 0;
		
		valla_indice_vector = 0;
		valla_fase = 0;
		valla_lado = 1;
		casa_indice_vector = 0;
		casa_fase = 0;
		arbol_indice_vector = 0;
		arbol_fase = 0;
		matorral_indice_vector = 0;
		matorral_fase = 0;
		panel_indice_vector = 0;
		panel_fase = 0;
		farola_indice_vector = 0;
		farola_fase = 0;
		publi_indice_vector = 0;
		publi_fase = 0;
		cubo_indice_vector = 0;
		cubo_fase = 0;
		puente_indice_vector = 0;
		puente_fase = 0;
		curva_indice_vector = 0;
		curva_fase = 0;
		montan_indice_vector = 0;
		montan_inicio_actual = 0;
		montan_longitud_actual = 0;
		montan_subida_actual = 0;
		montan_num = 0;

		distancia_meta = 30000;

		// The default length is 30000. The two blocks below override it for their stages. No stage
		// appears in both lists, so their order does not matter.
		if ((etapa == 1) || (etapa == 4) || (etapa == 6) || (etapa == 10) || (etapa == 13) || (etapa == 14))
			distancia_meta = 40000;

		if ((etapa == 5) || (etapa == 8) || (etapa == 11) || (etapa == 16) || (etapa == 19) || (etapa == 20) || (etapa == 21))
			distancia_meta = 50000;


		campo_color1 = 70;
		campo_color2 = 120;
		campo_color3 = 30;
		campo_color4 = 100;
		campo_color5 = 150;
		campo_color6 = 40;
		cuneta_color1 = 20;
		cuneta_color2 = 90;
		cuneta_color3 = 20;
		cuneta_color4 = 50;
		cuneta_color5 = 120;
		cuneta_color6 = 50;
		
		cuneta_izquierda.frame = 1;
		cuneta_derecha.frame = 1;

		// These stages use a second roadside frame and a different field and verge palette. The
		// later field-colour blocks run after this one and override field colours for the stages
		// they list.
		if ((etapa == 2) || (etapa == 7) || (etapa == 9)
				|| (etapa == 10) || (etapa == 16) || (etapa == 21)) {

			campo_color1 = 148;
			campo_color2 = 128;
			campo_color3 = 98;
			campo_color4 = 178;
			campo_color5 = 150;
			campo_color6 = 102;
			cuneta_color1 = 114;
			cuneta_color2 = 108;
			cuneta_color3 = 98;
			cuneta_color4 = 160;
			cuneta_color5 = 149;
			cuneta_color6 = 131;
			
			cuneta_izquierda.frame = 2;
			cuneta_derecha.frame = 2;
		}

		if ((etapa == 18) || (etapa == 20)) {
			campo_color1 = 94;
			campo_color2 = 84;
			campo_color3 = 88;
			campo_color4 = 120;
			campo_color5 = 120;
			campo_color6 = 120;
		}

		// Stages 6, 13 and 19 end up with these field colours, because no later block reassigns
		// campo_color.
		if ((etapa == 6) || (etapa == 13) || (etapa == 19)) {
			campo_color1 = 35;
			campo_color2 = 187;
			campo_color3 = 0;
			campo_color4 = 31;
			campo_color5 = 225;
			campo_color6 = 83;
		}

		// The fence colours are only reassigned for the stages listed in these blocks. When two
		// blocks list the same stage, the later one wins.
		if ((etapa == 1) || (etapa == 3) || (etapa == 6) || (etapa == 7)) {
			valla_color1 = 230;
			valla_color2 = 0;
			valla_color3 = 0;
			valla_color4 = 230;
			valla_color5 = 230;
			valla_color6 = 0;
		}

		if ((etapa == 2) || (etapa == 13) || (etapa == 14)) {
			valla_color1 = 230;
			valla_color2 = 0;
			valla_color3 = 0;
			valla_color4 = 230;
			valla_color5 = 230;
			valla_color6 = 230;
		}

		if (etapa == 4) {
			valla_color1 = 204;
			valla_color2 = 204;
			valla_color3 = 255;
			valla_color4 = 0;
			valla_color5 = 0;
			valla_color6 = 204;
		}

		if (etapa == 5) {
			valla_color1 = 230;
			valla_color2 = 0;
			valla_color3 = 0;
			valla_color4 = 0;
			valla_color5 = 230;
			valla_color6 = 0;
		}

		if ((etapa == 8) || (etapa == 9) || (etapa == 12) || (etapa == 21)) {
			valla_color1 = 30;
			valla_color2 = 100;
			valla_color3 = 255;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if ((etapa == 10) || (etapa == 11)) {
			valla_color1 = 0;
			valla_color2 = 128;
			valla_color3 = 0;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if ((etapa == 15) || (etapa == 16)) {
			valla_color1 = 20;
			valla_color2 = 20;
			valla_color3 = 20;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if (etapa == 17) {
			valla_color1 = 0;
			valla_color2 = 44;
			valla_color3 = 159;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		if ((etapa == 18) || (etapa == 19) || (etapa == 20)) {
			valla_color1 = 0;
			valla_color2 = 0;
			valla_color3 = 106;
			valla_color4 = 230;
			valla_color5 = 0;
			valla_color6 = 0;
		}

		// The house colours are reset to the default palette before the stage-specific overrides,
		// so each stage starts from the same base.
		casa_color1 = 255;
		casa_color2 = 255;
		casa_color3 = 255;
		casa_color4 = 192;
		casa_color5 = 192;
		casa_color6 = 192;
		
		if ((etapa >= 11) && (etapa <= 15)) {
			casa_color1 = 240; 
			casa_color2 = 78;
			casa_color3 = 0;
			casa_color4 = 191;
			casa_color5 = 63;
			casa_color6 = 0;
		}
		
		if ((etapa == 4) || (etapa == 7) || (etapa == 10) || (etapa == 16)) {
			casa_color1 = 153; 
			casa_color2 = 153;
			casa_color3 = 153;
			casa_color4 = 117;
			casa_color5 = 117;
			casa_color6 = 117;
		}
		
		if ((etapa >= 18) && (etapa <= 20)) {
			casa_color1 = 0; 
			casa_color2 = 176;
			casa_color3 = 176;
			casa_color4 = 0;
			casa_color5 = 128;
			casa_color6 = 128;
		}

		// The fence positions come in pairs with the same side value in valla_vector2, so each
		// fence run has a start and an end on one side.
		valla_vector[0] = 3000;
		valla_vector2[0] = 1;
		valla_vector[1] = 3500;
		valla_vector2[1] = 1;
		valla_vector[2] = 12000;
		valla_vector2[2] = 2;
		valla_vector[3] = 12500;
		valla_vector2[3] = 2;
		valla_vector[4] = 22000;
		valla_vector2[4] = 1;
		valla_vector[5] = 23500;
		valla_vector2[5] = 1;
		valla_vector[6] = 31500;
		valla_vector2[6] = 2;
		valla_vector[7] = 32500;
		valla_vector2[7] = 2;
		valla_vector[8] = 47000;
		valla_vector2[8] = 1;
		valla_vector[9] = 49000;
		valla_vector2[9] = 1;
		valla_vector[10] = 90000;
		valla_vector2[10] = 2;

		arbol_vector[0] = 2400;
		arbol_vector[1] = 3000;
		arbol_vector[2] = 13000;
		arbol_vector[3] = 15000;
		arbol_vector[4] = 20000;
		arbol_vector[5] = 22000;
		arbol_vector[6] = 33000;
		arbol_vector[7] = 35000;
		arbol_vector[8] = 44000;
		arbol_vector[9] = 47000;
		arbol_vector[10] = 90000;

		matorral_vector[0] = 4000;
		matorral_vector[1] = 7000;
		matorral_vector[2] = 10000;
		matorral_vector[3] = 12000;
		matorral_vector[4] = 24000;
		matorral_vector[5] = 27000;
		matorral_vector[6] = 30000;
		matorral_vector[7] = 31500;
		matorral_vector[8] = 41000;
		matorral_vector[9] = 44000;
		matorral_vector[10] = 90000;

		farola_vector[0] = 0;
		farola_vector[1] = 1600;
		farola_vector[2] = 8000;
		farola_vector[3] = 10000;
		farola_vector[4] = 16000;
		farola_vector[5] = 19500;
		farola_vector[6] = 28000;
		farola_vector[7] = 29500;
		farola_vector[8] = 36000;
		farola_vector[9] = 41000;
		farola_vector[10] = 48000;
		farola_vector[11] = 49500;
		farola_vector[12] = 90000;
		
		casa_vector[0] = 100;
		casa_vector[1] = 500;
		casa_vector[2] = 1400;
		casa_vector[3] = 8900;
		casa_vector[4] = 9900;
		casa_vector[5] = 17000;
		casa_vector[6] = 18200;
		casa_vector[7] = 19600;
		casa_vector[8] = 29200;
		casa_vector[9] = 30100;
		casa_vector[10] = 36200;
		casa_vector[11] = 38800;
		casa_vector[12] = 40100;
		casa_vector[13] = 50100;
		casa_vector[14] = 90000;
		
		// Each scenery cursor starts at the first entry of its freshly filled list. The matching
		// indices were reset to 0 at the top of this method.
		casa_posicion = casa_vector[0];

		puente_vector[0] = 900;
		puente_vector[1] = 2400;
		puente_vector[2] = 8600;
		puente_vector[3] = 9600;
		puente_vector[4] = 16700;
		puente_vector[5] = 18600;
		puente_vector[6] = 20000;
		puente_vector[7] = 28200;
		puente_vector[8] = 29500;
		puente_vector[9] = 36600;
		puente_vector[10] = 38400;
		puente_vector[11] = 49000;
		puente_vector[12] = 90000;

		puente_posicion = puente_vector[0];

		publi_vector[0] = 600;
		publi_vector[1] = 1100;
		publi_vector[2] = 9400;
		publi_vector[3] = 17400;
		publi_vector[4] = 19300;
		publi_vector[5] = 28500;
		publi_vector[6] = 30200;
		publi_vector[7] = 39300;
		publi_vector[8] = 40200;
		publi_vector[9] = 49500;
		publi_vector[10] = 50200;
		publi_vector[11] = 90000;

		publi_posicion = publi_vector[0];

		cubo_vector[0] = 600;
		cubo_vector[1] = 1600;
		cubo_vector[2] = 8200;
		cubo_vector[3] = 9400;
		cubo_vector[4] = 16200;
		cubo_vector[5] = 17900;
		cubo_vector[6] = 19400;
		cubo_vector[7] = 29000;
		cubo_vector[8] = 30200;
		cubo_vector[9] = 39500;
		cubo_vector[10] = 40200;
		cubo_vector[11] = 49600;
		cubo_vector[12] = 50200;
		cubo_vector[13] = 90000;

		cubo_posicion = cubo_vector[0];
		
		curva_vector[0] = 2200;
		curva_vector[1] = 7000;
		curva_vector[2] = 10300;
		curva_vector[3] = 15000;
		curva_vector[4] = 20400;
		curva_vector[5] = 27000;
		curva_vector[6] = 30500;
		curva_vector[7] = 38000;
		curva_vector[8] = 41000;
		curva_vector[9] = 48000;
		curva_vector[10] = 90000;

		inicio_curva = curva_vector[0];

		// The stage number maps to a stage type. The type then drives the climb profile, the
		// hidden panels and which prizes are active.
		if ((etapa == 2) || (etapa == 7) || (etapa == 9) || (etapa == 16) || (etapa == 17)
				|| (etapa == 18) || (etapa == 21)) {
			tipo_etapa = 1;
		}
		if ((etapa == 10) || (etapa == 15) || (etapa == 20)) {
			tipo_etapa = 2;
		}
		if ((etapa == 19)) {
			tipo_etapa = 3;
		}
		if ((etapa == 3) || (etapa == 5) || (etapa == 8)) {
			tipo_etapa = 4;
		}
		if ((etapa == 1) || (etapa == 4) || (etapa == 14)) {
			tipo_etapa = 5;
		}
		if ((etapa == 6) || (etapa == 13)) {
			tipo_etapa = 6;
		}
		if ((etapa == 12)) {
			tipo_etapa = 7;
		}
		if ((etapa == 11)) {
			tipo_etapa = 8;
		}


		if (tipo_etapa == 1) {
			// A zero-length, zero-climb segment that starts 390 past the finish keeps the road
			// flat through the line. The same 390 margin appears where a climb ends at the finish:
			// distancia_meta - 3000 + 3390 = distancia_meta + 390.
			montan_inicio[0] = distancia_meta + 390;
			montan_longitud[0] = 0;
			montan_subida[0] = 0;
			montan_num = 0;
		}
		if (tipo_etapa == 2) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = distancia_meta + 390;
			montan_longitud[1] = 0;
			montan_subida[1] = 0;
			montan_num = 1;
		}
		if (tipo_etapa == 3) {
			// This climb starts 3000 before the finish and is 3390 long, so it ends 390 past the
			// line. Its climb equals its length, so it rises the whole way.
			montan_inicio[0] = distancia_meta - 3000;
			montan_longitud[0] = 3390;
			montan_subida[0] = 3390;
			montan_num = 0;
		}
		if (tipo_etapa == 4) {
			montan_inicio[0] = distancia_meta - 10000;
			montan_longitud[0] = 10390;
			montan_subida[0] = 10390;
			montan_num = 0;
		}
		if (tipo_etapa == 5) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 12000;
			montan_longitud[1] = 3000;
			montan_subida[1] = 1000;
			montan_inicio[2] = 22000;
			montan_longitud[2] = 4000;
			montan_subida[2] = 2000;
			montan_inicio[3] = 31000;
			montan_longitud[3] = 3000;
			montan_subida[3] = 2000;
			montan_inicio[4] = distancia_meta + 390;
			montan_longitud[4] = 0;
			montan_subida[4] = 0;
			montan_num = 4;
		}
		if (tipo_etapa == 6) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 10000;
			montan_longitud[1] = 6000;
			montan_subida[1] = 3000;
			montan_inicio[2] = 20000;
			montan_longitud[2] = 8000;
			montan_subida[2] = 4000;
			montan_inicio[3] = 30000;
			montan_longitud[3] = 6000;
			montan_subida[3] = 3000;
			montan_inicio[4] = distancia_meta + 390;
			montan_longitud[4] = 0;
			montan_subida[4] = 0;
			montan_num = 4;
		}
		if (tipo_etapa == 7) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 10000;
			montan_longitud[1] = 6000;
			montan_subida[1] = 3000;
			montan_inicio[2] = 22000;
			montan_longitud[2] = 8390;
			montan_subida[2] = 8390;
			montan_num = 2;
		}
		if (tipo_etapa == 8) {
			montan_inicio[0] = 2000;
			montan_longitud[0] = 4000;
			montan_subida[0] = 2000;
			montan_inicio[1] = 10000;
			montan_longitud[1] = 6000;
			montan_subida[1] = 3000;
			montan_inicio[2] = 20000;
			montan_longitud[2] = 8000;
			montan_subida[2] = 4000;
			montan_inicio[3] = 30000;
			montan_longitud[3] = 6000;
			montan_subida[3] = 3000;
			montan_inicio[4] = 40000;
			montan_longitud[4] = 10390;
			montan_subida[4] = 10390;
			montan_num = 4;
		}

		// Segment 0 becomes the current climb segment, and the running height starts at the first
		// stored start height, which is 0.
		montan_inicio_actual = montan_inicio[0];
		montan_longitud_actual = montan_longitud[0];
		montan_subida_actual = montan_subida[0];

		montan_altura_inicial[0] = 0;
		// The loop runs through montan_num inclusive and writes index montan_num + 1. With
		// montan_num at most 4, the highest index written is 5, which fits the 20-element arrays.
		for (int i = 0; i <= montan_num; i++) {
			// Each segment's end height is its start height plus the climb minus the rest of its
			// length as descent. For example, length 4000 and climb 2000 gives +2000 - 2000 = 0,
			// so the road ends level with where it began. Length 3000 and climb 1000 gives 1000 -
			// 2000 = -1000. Length 10390 and climb 10390 gives +10390, a pure ascent.
			montan_altura_inicial[i + 1] = montan_altura_inicial[i]
					+ montan_subida[i] - (montan_longitud[i] - montan_subida[i]);
		}

		montan_altura_inicial[montan_num + 1] = montan_altura_inicial[5] - 65;

		montan_altura_actual = montan_altura_inicial[0];


		dist = 0;
		altura = 0;
		dif_altura = 0;
		altura_actual = 0;
		altura_llano = 0;
		perfil_max_alto = 30;
		perfil_max_bajo = 9999;


		panel_vector[0] = 300;
		panel_vector_tipo[0] = 1;
		panel_vector[1] = 4000;
		panel_vector_tipo[1] = 3;
		panel_vector[2] = 13000;
		panel_vector_tipo[2] = 3;
		panel_vector[3] = 19000;
		panel_vector_tipo[3] = 2;
		panel_vector[4] = 24000;
		panel_vector_tipo[4] = 3;
		panel_vector[5] = 33000;
		panel_vector_tipo[5] = 3;
		// The finish panel, type 4, always sits exactly at the stage length chosen above. It must
		// be set after distancia_meta is final.
		panel_vector[6] = distancia_meta;
		panel_vector_tipo[6] = 4;
		
		// 90000 lies beyond every stage length set here (at most 50000). The scenery lists below
		// also end with 90000, so the last real entry is always followed by an unreachable
		// terminator.
		panel_vector[7] = 90000;
		panel_vector_tipo[7] = 1;

		panel_posicion = panel_vector[0];
		panel_tipo = panel_vector_tipo[0];

		// -100 hides the panels that this stage type does not use
		if (tipo_etapa == 1) {
			panel_vector[1] = -100;
			panel_vector[2] = -100;
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		if (tipo_etapa == 2) {
			panel_vector[2] = -100;
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		if ((tipo_etapa == 3) || (tipo_etapa == 4)) {
			panel_vector[1] = -100;
			panel_vector[2] = -100;
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		if ((tipo_etapa == 7)) {
			panel_vector[4] = -100;
			panel_vector[5] = -100;
		}

		// The mountain prize distances are copied from the panel positions only after the -100
		// hiding above. A hidden panel's prize therefore also sits at -100, so this block must
		// stay after those assignments.
		premio_montan_distancia[1] = panel_vector[1];
		premio_montan_distancia[2] = panel_vector[2];
		premio_montan_distancia[3] = panel_vector[4];
		premio_montan_distancia[4] = panel_vector[5];

		premio_montan_pasado[1] = 0;
		premio_montan_pasado[2] = 0;
		premio_montan_pasado[3] = 0;
		premio_montan_pasado[4] = 0;

		premio_montan_montan[1] = 0;
		premio_montan_montan[2] = 1;
		premio_montan_montan[3] = 2;
		premio_montan_montan[4] = 3;

		premio_sprint_distancia = 19000;
		premio_sprint_pasado = 0;
		premio_sprint_montan = 2;

		// Prizes this stage type does not have are pre-marked as passed and get montan value 99,
		// so only the prizes left at 0 are still open.
		if (tipo_etapa == 1) {
			premio_montan_pasado[1] = 1;
			premio_montan_pasado[2] = 1;
			premio_montan_pasado[3] = 1;
			premio_montan_pasado[4] = 1;

			premio_montan_montan[1] = 99;
			premio_montan_montan[2] = 99;
			premio_montan_montan[3] = 99;
			premio_montan_montan[4] = 99;

			premio_sprint_montan = 0;

		}

		if (tipo_etapa == 2) {
			premio_montan_pasado[2] = 1;
			premio_montan_pasado[3] = 1;
			premio_montan_pasado[4] = 1;

			premio_montan_montan[2] = 99;
			premio_montan_montan[3] = 99;
			premio_montan_montan[4] = 99;

			premio_sprint_montan = 1;
		}

		if ((tipo_etapa == 3) || (tipo_etapa == 4)) {
			// For these stage types the remaining mountain prize is moved onto the finish line,
			// replacing the copied panel distance.
			premio_montan_distancia[3] = distancia_meta;
			
			premio_montan_pasado[1] = 1;
			premio_montan_pasado[2] = 1;
			premio_montan_pasado[3] = 0;
			premio_montan_pasado[4] = 1;

			premio_montan_montan[1] = 99;
			premio_montan_montan[2] = 99;
			premio_montan_montan[3] = 0;
			premio_montan_montan[4] = 99;

			premio_sprint_montan = 0;
		}

		if ((tipo_etapa == 7)) {
			premio_montan_distancia[3] = distancia_meta;

			premio_montan_pasado[4] = 1;

			premio_montan_montan[4] = 99;

			premio_sprint_montan = 2;
		}

		// Cyclist 1 starts at position 0 with speed 0. The others start 40 to 80 ahead and already
		// moving at speed 5.
		ciclistas[1].posicion = 0;
		ciclistas[2].posicion = 70;
		ciclistas[3].posicion = 50;
		ciclistas[4].posicion = 60;
		ciclistas[5].posicion = 80;
		ciclistas[6].posicion = 40;

		// The screen x positions are derived from the canvas width, while xreal is measured across
		// the road width, ancho_abajo = 260. For example, 260 / 2 = 130 places cyclist 1 at the
		// road centre.
		ciclistas[1].x = gw / 2 - anchura_ciclistas / 2;
		ciclistas[2].x = gw / 2;
		ciclistas[2].x = gw / 2 - 20;
		ciclistas[3].x = gw / 2 - 10;
		ciclistas[4].x = gw / 2 + 5;
		ciclistas[5].x = gw / 2 + 15;
		ciclistas[6].x = gw / 2 + 25;

		ciclistas[1].xreal = ancho_abajo / 2;
		desplazamiento = 0;
		ciclistas[2].xreal = ancho_abajo / 2 - 20;
		ciclistas[3].xreal = ancho_abajo / 2 - 10;
		ciclistas[4].xreal = ancho_abajo / 2 + 5;
		ciclistas[5].xreal = ancho_abajo / 2 + 15;
		ciclistas[6].xreal = ancho_abajo / 2 + 25;

		ciclistas[1].velocidad = 0;
		ciclistas[2].velocidad = 5;
		ciclistas[3].velocidad = 5;
		ciclistas[4].velocidad = 5;
		ciclistas[5].velocidad = 5;
		ciclistas[6].velocidad = 5;

		ciclistas[1].atacmin = 1;
		ciclistas[1].atacmax = 4;
		ciclistas[2].atacmin = 1;
		ciclistas[2].atacmax = 3;
		ciclistas[3].atacmin = 1;
		ciclistas[3].atacmax = 2;
		ciclistas[4].atacmin = 2;
		ciclistas[4].atacmax = 2;
		ciclistas[5].atacmin = 3;
		ciclistas[5].atacmax = 2;
		ciclistas[6].atacmin = 3;
		ciclistas[6].atacmax = 1;

		// This loop covers cyclists 1 to ciclistas_totales only, which matches the 1-based
		// numbering of the arrays.
		for (int i = 1; i <= ciclistas_totales; i++) {
			ciclistas[i].atacando = 0;
			ciclistas[i].hilera = 0;
			ciclistas[i].num_en_hilera = 0;
			ciclistas[i].chup = 0;
			ciclistas[i].vaachupar = 0;
			ciclistas[i].sprint = false;

			llegado_meta[i] = 0;
			tiempos_etapa[i] = 0;
			tiempos_etapa_ordenados[i] = 0;
			puestos_etapa_ordenados[i] = 0;
		}
		
		tiempo_desde_primero = 0;
		calcular_clasis = 0;
		dinero_ganado = 0;
		premio_meta_pasado = 0;
		
		mostrar_nombre_etapa = 50;

		energia_gastada = 0;
		petando = 0;

		// The food count at stage start is kept, so what is consumed during this stage can be
		// measured against it.
		comida_inicial = comida;
		// The indicator is recomputed from peta each stage, so a changed threshold is reflected
		// here.
		indicador_peta = peta / 50;
		
		if (idioma<=4) {
			bocata2.frame = 1;
		} else {			
			bocata2.frame = 2;	
		}
		

		// The old background frame is dropped before the stage-specific image is loaded below.
		fondo.sprites[1]=null;
		esperar();
	
		
		// Every stage from 1 to 21 falls into exactly one of these five groups, so exactly one
		// background pair is loaded.
		if ((etapa == 7) || (etapa == 9)
				|| (etapa == 17) || (etapa == 21 )) {
			fondo.addFrame(1, "/fondo1.png");
			fondob.addFrame(1, "/fondo1b.png");
		}
		if ((etapa == 2) || (etapa == 10) || (etapa == 16) || (etapa == 18 )
			) {
			fondo.addFrame(1, "/fondo2.png");
			fondob.addFrame(1, "/fondo2b.png");
		}
		if ((etapa == 1) || (etapa == 13) || (etapa == 15) || (etapa == 20) 	
			) {
			fondo.addFrame(1, "/fondo3.png");
			fondob.addFrame(1, "/fondo3b.png");
		}
		if ((etapa == 4) || (etapa == 6) || (etapa == 12) || (etapa == 14)		
			|| (etapa == 19 )) {
			fondo.addFrame(1, "/fondo4.png");
			fondob.addFrame(1, "/fondo4b.png");
		}
		if ((etapa == 3) || (etapa == 5) || (etapa == 8) || (etapa == 11 )
				) {
			fondo.addFrame(1, "/fondo5.png");
			fondob.addFrame(1, "/fondo5b.png");
		}
		

		esperar();
	}
	
}
