import javax.microedition.lcdui.Canvas;

public class SSCanvas extends Canvas implements Runnable {

	public int temp;

	public int gw = getWidth();

	public int left2 = 0;
	public int right2 = 0;
	public int up2 = 0;
	public int down2 = 0;

	public int fase = 56;

	public byte jugando = 0;

	public int ciclistas_totales = 6;

	public Sprites ciclistas[] = new Sprites[ciclistas_totales+1];
	public int velocidad_vieja = 1;
	public int velocidad_tras_aumentar_posicion = 1; //Para guardar valor de velocidad tras sumar a la posición

	public int energia_gastada = 0;
	public int peta = 2300;
	public int comida = 2;
	public int tiempo_bocata2 = 0;
	public int petando = 0;

	public int distancia_meta = 40000;
	public int premio_montan_distancia[] = new int[5];
	public byte premio_montan_pasado[] = new byte[5];

	public int premio_sprint_distancia = 19000;
	public byte premio_sprint_pasado = 0;

	public byte premio_meta_pasado = 0;

	public int atacante = 0;
	public int num_en_hilera = 0;

	public int llegado_meta[] = new int[ciclistas_totales+1];
	public int tiempos_etapa[] = new int[ciclistas_totales+1];
	public int tiempos_etapa_ordenados[] = new int[ciclistas_totales+1];
	public int puestos_etapa_ordenados[] = new int[ciclistas_totales+1];
	public int tiempo_desde_primero = 0;

	public int dinero_ganado = 0;
	public int distancia_recorrida;
	public byte anchura_ciclistas = 20;

		public int ancho_abajo = 260;
		public int desplazamiento = 0;
		public int variacion_desplazamiento = 0;
		public int desplazamiento_viejo = 0;
	public int limite_inferior = 0;
	public int limite_superior = ancho_abajo;



	public int inicio_curva = -1000;
	public int duracion_curva = 85 * multiplicador_curva;


	public int horizonte = 360;

		public int subiendo = 0;
		public byte direcccion_curva = 1;

	public byte fuera_carretera = 0;

	public String palabra;
	public byte mostrar_=0;
	public byte indice_password=1;

	// 1 = modo demo
	public byte modo_demo=0;



	public void principal() {

		if(left2==1){desplazamiento=desplazamiento-6;}
		if(right2==1){desplazamiento=desplazamiento+6;}


		fuera_carretera=0;
		if(desplazamiento > ancho_abajo/2 || desplazamiento < -ancho_abajo/2){
			// Off the road speed drops by one each tick down to 2; at 2 or more the flag is set,
			// which blocks speeding up.
			if(ciclistas[1].velocidad>2){
				ciclistas[1].velocidad--;
			}

			if(ciclistas[1].velocidad>=2){fuera_carretera=1;}

		}


		// Velocidad máxima según la pendiente.
		if(subiendo==1){temp=14;}
		if(subiendo==0){temp=16;}
		if(subiendo==-1){temp=20;}


		if(up2==1 && ciclistas[1].velocidad<temp && ciclistas[1].posicion <  distancia_meta &&fuera_carretera==0 && petando==0){
			ciclistas[1].velocidad++;
		}
		if(down2==1 && ciclistas[1].velocidad>0){ciclistas[1].velocidad--;}

		if(ciclistas[1].velocidad>temp){ciclistas[1].velocidad--;}



			// La curva empuja al jugador hacia un lado.
			if(ciclistas[1].velocidad>0 && distancia_recorrida>inicio_curva && distancia_recorrida<inicio_curva+duracion_curva){
				if(direcccion_curva==1){temp=1;}else{temp=-1;}
				// The push grows with speed: at speed 12 it is 12*10/12 = 10 units per tick.
				desplazamiento=desplazamiento+(temp*(ciclistas[1].velocidad*10)/12);
			}

			// The player may drift up to 50 beyond either half-width of the road; past the
			// half-width alone counts as off the road.
			if(desplazamiento > ancho_abajo/2+50){desplazamiento=ancho_abajo/2+50;}
			if(desplazamiento < -ancho_abajo/2-50){desplazamiento=-ancho_abajo/2-50;}


		ciclistas[1].xreal=ancho_abajo/2+desplazamiento;

		variacion_desplazamiento=desplazamiento-desplazamiento_viejo;
		if(variacion_desplazamiento<0){variacion_desplazamiento=variacion_desplazamiento*-1;}
		// Sideways movement is taken as at least 6, so a collision always pushes even when
		// standing still across.
		if(variacion_desplazamiento<6){variacion_desplazamiento=6;}

		// Animación del pedaleo.
		for (int i=1;i<=ciclistas_totales;i++) {ciclistas[i].tiempo_frame--;
		if (ciclistas[i].tiempo_frame<=0 && ciclistas[i].velocidad>0) {ciclistas[i].pedaleo++;						if (ciclistas[i].pedaleo>2) {ciclistas[i].pedaleo=1;}

		// Faster riders switch pedal frames sooner: at speed 18 the wait is (24-18)/3 = 2 ticks.
		ciclistas[i].tiempo_frame=(24-ciclistas[i].velocidad)/3;
		}




		}
		// Speeding up forces a frame change on the next tick so the pedalling looks responsive.
		if (ciclistas[1].velocidad>velocidad_vieja) {ciclistas[1].tiempo_frame=1;}
		velocidad_vieja=ciclistas[1].velocidad;



	for (int i=1;i<=ciclistas_totales;i++) {ciclistas[i].posicion=ciclistas[i].posicion+ciclistas[i].velocidad;}

	distancia_recorrida=ciclistas[1].posicion; //Para mayor claridad.
	velocidad_tras_aumentar_posicion= ciclistas[1].velocidad; //Para guardar valor de velocidad tras sumar a la posición

	// Frame de cada ciclista según su distancia al jugador.
	for (int i=1;i<=ciclistas_totales;i++) {
		temp=ciclistas[i].posicion-ciclistas[1].posicion;
	ciclistas[i].frame2=1;




	// With a low horizon the distance bands are narrower, so riders shrink sooner as they pull
	// ahead.
	if(horizonte>=360){
	if(temp>10 && temp<=40){							ciclistas[i].frame2=3;}
	if(temp>40 && temp<=80){								ciclistas[i].frame2=5; }
	if(temp>80  && temp<=120){							ciclistas[i].frame2=7;  }
	if(temp>120  && temp<=160){							ciclistas[i].frame2=9;  }
	if(temp>160  && temp<=200){							ciclistas[i].frame2=11;  }
	if(temp>200  && temp<=240){							ciclistas[i].frame2=13;  }
	if(temp>240  && temp<=280){						ciclistas[i].frame2=15;  }
	if(temp>280  && temp<=320){						ciclistas[i].frame2=17;  }
	if(temp>320){																	ciclistas[i].frame2=19;}
	}else{
	if(temp>10 && temp<=20){							ciclistas[i].frame2=3;}
	if(temp>20 && temp<=32){								ciclistas[i].frame2=5; }
	if(temp>32  && temp<=46){							ciclistas[i].frame2=7;  }
	if(temp>46  && temp<=62){							ciclistas[i].frame2=9;  }
	if(temp>62  && temp<=80){							ciclistas[i].frame2=11;  }
	if(temp>80  && temp<=100){							ciclistas[i].frame2=13;  }
	if(temp>100  && temp<=120){						ciclistas[i].frame2=15;  }
	if(temp>120  && temp<=140){						ciclistas[i].frame2=17;  }
	if(temp>140){																	ciclistas[i].frame2=19;}
	}

	// Frames come in pairs; the even frame is the second pedal pose.
	if( ciclistas[i].pedaleo==2){ciclistas[i].frame2++;}
	}

	// Choques entre el jugador y los demás.
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].posicion>ciclistas[1].posicion-16  &&  ciclistas[i].posicion<ciclistas[1].posicion+16) {
	// The shove is split evenly, half of the sideways movement to each rider, and desplazamiento
	// follows so the player's road offset stays in step with xreal.
	if (ciclistas[i].xreal>ciclistas[1].xreal-anchura_ciclistas   &&  ciclistas[i].xreal<=ciclistas[1].xreal) {
	ciclistas[i].xreal=ciclistas[i].xreal-(variacion_desplazamiento/2);
	ciclistas[1].xreal=ciclistas[1].xreal+(variacion_desplazamiento/2);
	desplazamiento=desplazamiento+(variacion_desplazamiento/2);
			// When the other rider is pinned at the road edge, the player absorbs the other half
			// as well.
			if(ciclistas[i].xreal<limite_inferior){ciclistas[i].xreal=limite_inferior; ciclistas[1].xreal=ciclistas[1].xreal+(variacion_desplazamiento/2); desplazamiento=desplazamiento+(variacion_desplazamiento/2);}
	}
	if (ciclistas[i].xreal<ciclistas[1].xreal+anchura_ciclistas   &&  ciclistas[i].xreal>ciclistas[1].xreal  ){
		ciclistas[i].xreal=ciclistas[i].xreal+(variacion_desplazamiento/2);
	ciclistas[1].xreal=ciclistas[1].xreal-(variacion_desplazamiento/2);
	desplazamiento=desplazamiento-(variacion_desplazamiento/2);
		if(ciclistas[i].xreal>limite_superior){ciclistas[i].xreal=limite_superior;ciclistas[1].xreal=ciclistas[1].xreal-(variacion_desplazamiento/2); desplazamiento=desplazamiento-(variacion_desplazamiento/2);}
	}
	if(ciclistas[i].hilera>1){ciclistas[i].hilera=0;}
	}
	}
	desplazamiento_viejo=desplazamiento;






	// Choques entre los demás ciclistas.
	for (int i=2;i<=ciclistas_totales;i++) {
	for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (i!=i2) {
	if (ciclistas[i].posicion>ciclistas[i2].posicion-16  &&  ciclistas[i].posicion<ciclistas[i2].posicion+16) {
	if (ciclistas[i].xreal>ciclistas[i2].xreal-anchura_ciclistas   &&  ciclistas[i].xreal<=ciclistas[i2].xreal) {
	ciclistas[i].xreal=ciclistas[i].xreal-3;
	ciclistas[i2].xreal=ciclistas[i2].xreal+3;
			if(ciclistas[i].xreal<limite_inferior){ciclistas[i].xreal=limite_inferior;}
			if(ciclistas[i2].xreal>limite_superior){ciclistas[i2].xreal=limite_superior;}
	}
	if (ciclistas[i].xreal<ciclistas[i2].xreal+anchura_ciclistas   &&  ciclistas[i].xreal>ciclistas[i2].xreal  ){
	ciclistas[i].xreal=ciclistas[i].xreal+3;
	ciclistas[i2].xreal=ciclistas[i2].xreal-3;
		if(ciclistas[i].xreal>limite_superior){ciclistas[i].xreal=limite_superior;}
		if(ciclistas[i2].xreal<limite_inferior){ciclistas[i2].xreal=limite_inferior;}
	}
	}
	}
	}
	}

	// Busca a quién chupa rueda el jugador.
	ciclistas[1].chup=0;
	for (int i=2; i<=ciclistas_totales;i++) {
	// The last matching rider wins: the player is drafting when within 20 across and less than 30
	// units behind a rider.
	if (ciclistas[1].x>ciclistas[i].x-20 && ciclistas[1].x<ciclistas[i].x+20 && distancia_recorrida>ciclistas[i].posicion-30 && distancia_recorrida<ciclistas[i].posicion){
	ciclistas[1].chup=i;
	}
	}

	temp=ciclistas[1].chup;
	// Drafting locks the player's speed to the rider ahead only when no key is held and the speeds
	// differ by at most 8; e.g. 12 against a leader at 15 snaps to 15.
	if (temp>0 && ciclistas[1].velocidad>ciclistas[temp].velocidad-8 && ciclistas[1].velocidad<=ciclistas[temp].velocidad+8 && up2==0 && down2==0 && ciclistas[temp].vaachupar==0 && ciclistas[temp].velocidad>0 ) {ciclistas[1].velocidad=ciclistas[temp].velocidad;}






	// Energía gastada en este paso.
	if (subiendo==1) {temp=ciclistas[1].velocidad-5;}
	if (subiendo==0) {temp=ciclistas[1].velocidad-9;}
	if (subiendo==-1) {temp=ciclistas[1].velocidad-13;}
	// Spending is speed above a threshold that depends on the slope, less when drafting, capped
	// between -5 and 9 per tick; standing still always recovers 5.
	if (ciclistas[1].chup>0) {temp=temp-3;}	//CHUPAR RUEDA CANSA MENOS.
	if (temp>9) {temp=9;}

	if (temp<-5) {temp=-5;}
	if (ciclistas[1].velocidad==0) {temp=-5;}
	energia_gastada=energia_gastada+temp;



	if (energia_gastada<0) {energia_gastada=0;}
	// Passing the limit eats one food, halving the spent energy; with no food left the player is
	// spent for 75 ticks and slowed to 4.
	if (energia_gastada>peta) {
	if (comida>0) {
	comida--;
 	energia_gastada=energia_gastada/2;
	tiempo_bocata2=25;
		} else {
	 petando=75;
	}}

		if(petando>0) {petando--;}
	if(petando>0 && ciclistas[1].velocidad>4){ciclistas[1].velocidad--;}
	if(tiempo_bocata2>0){tiempo_bocata2--;}



	for (int i2=2;i2<=ciclistas_totales;i2++) {
	// Overtaking a rider this tick may, at random, make it line up behind the player.
	if (ciclistas[1].posicion>ciclistas[i2].posicion && ciclistas[1].posvieja<=ciclistas[i2].posvieja && rand2()==0) {
	ciclistas[i2].hilera=1;
	// Each rider's place in its line is counted again over all riders, so places stay numbered 1,
	// 2, 3 after any change.
	for (int i3=2;i3<=ciclistas_totales;i3++) {//RENUMERA LAS HILERAS.
	if (ciclistas[i3].hilera>0) {num_en_hilera=0;
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].hilera==ciclistas[i3].hilera) {num_en_hilera++;
	if (i==i3) {ciclistas[i3].num_en_hilera=num_en_hilera;}
	}
	}
	}
	}
	}
	}
	for (int i=1;i<=ciclistas_totales;i++) {ciclistas[i].posvieja=ciclistas[i].posicion;}


	for (int i=2;i<=ciclistas_totales;i++) {
	// A line led by the player breaks up once the player drops under speed 7.
	if (ciclistas[i].hilera==1) {ciclistas[i].velocidad=ciclistas[1].velocidad;if (ciclistas[1].velocidad<7 ) {ciclistas[i].hilera=0;}}
	}





	//ATAQUE.
	if (rand(0,50)==0) {atacante=rand(2,ciclistas_totales);ciclistas[atacante].atacando=10;ciclistas[atacante].xvieja=ciclistas[atacante].xreal;
	// The attacker jumps 4 toward the centre, and the attack then keeps moving it the same way for
	// 10 ticks.
	if (ciclistas[atacante].xreal>=gw/2) {ciclistas[atacante].xreal=ciclistas[atacante].xreal-4;}else{ciclistas[atacante].xreal=ciclistas[atacante].xreal+4 ;}





	if (ciclistas[atacante].subiendo==1) {temp=7+1;}
	if (ciclistas[atacante].subiendo==0) {temp=9+3;}
	if (ciclistas[atacante].subiendo==-1) {temp=11+5;}



	// Above the slope limit an attack can only keep or cut speed; below it speed can also rise by
	// up to atacmax.
	if (ciclistas[atacante].velocidad>temp) {
	ciclistas[atacante].velocidad=rand(ciclistas[atacante].velocidad-ciclistas[atacante].atacmin,ciclistas[atacante].velocidad);
	}else{
	ciclistas[atacante].velocidad=rand(ciclistas[atacante].velocidad-ciclistas[atacante].atacmin,ciclistas[atacante].velocidad+ciclistas[atacante].atacmax);
	}

	// An attack never leaves a rider below 6, but a rider already finished is kept at 0.
	if (ciclistas[atacante].velocidad<6) {ciclistas[atacante].velocidad=6;}	if (llegado_meta[atacante]==1) {ciclistas[atacante].velocidad=0;}

	ciclistas[atacante].hilera=0;num_en_hilera=0;
	// Algunos de los que van detrás del atacante se ponen a su rueda.
	for (int i2=2;i2<=ciclistas_totales;i2++) {
	// Only riders less than 1000 behind the attacker and not yet sprinting can join its line.
	if (i2!=atacante  &&  rand2()==0 && ciclistas[i2].sprint==false && ciclistas[i2].posicion>ciclistas[atacante].posicion-1000 && ciclistas[i2].posicion<ciclistas[atacante].posicion)	{
	ciclistas[i2].hilera=atacante; num_en_hilera++;ciclistas[i2].num_en_hilera=num_en_hilera; ciclistas[i2].velocidad=ciclistas[atacante].velocidad;
	}
	}
	for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (ciclistas[i2].hilera>0) {num_en_hilera=0;
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].hilera==ciclistas[i2].hilera) {num_en_hilera++;
	if (i==i2) {ciclistas[i2].num_en_hilera=num_en_hilera;}
	}
	}
	}
	}



	}

	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].atacando>0) {ciclistas[i].atacando--;
	if (ciclistas[i].xreal>ciclistas[i].xvieja) {ciclistas[i].xvieja=ciclistas[i].xreal;ciclistas[i].xreal=ciclistas[i].xreal+4;}
	if (ciclistas[i].xreal<ciclistas[i].xvieja) {ciclistas[i].xvieja=ciclistas[i].xreal;ciclistas[i].xreal=ciclistas[i].xreal-4;}
	}
	}

	for (int i=2;i<=ciclistas_totales;i++) {
	ciclistas[i].vaachupar=0;
	if (ciclistas[i].hilera>0) {
	// The target spot is 20 units behind the leader per place in the line; e.g. third in line
	// means 60 behind the leader's position.
	temp=ciclistas[ciclistas[i].hilera].posicion-(20*ciclistas[i].num_en_hilera);//DISTANCIA A CHUPAR.
	// Position moves at most 5 units per tick toward the target and is clamped so it never
	// overshoots; vaachupar marks this catch-up so the player won't lock onto a rider's speed
	// while it is closing in.
	if (ciclistas[i].posicion>temp) {ciclistas[i].posicion=ciclistas[i].posicion-5;ciclistas[i].vaachupar=1;
	if (ciclistas[i].posicion<temp) {ciclistas[i].posicion=temp;}
	}
	if (ciclistas[i].posicion<temp) {ciclistas[i].posicion=ciclistas[i].posicion+5;ciclistas[i].vaachupar=1;
	if (ciclistas[i].posicion>temp) {ciclistas[i].posicion=temp;}
	}

	temp=ciclistas[ciclistas[i].hilera].xreal;
	if (ciclistas[i].xreal>temp) {ciclistas[i].xreal=ciclistas[i].xreal-4;
	if (ciclistas[i].xreal<temp) {ciclistas[i].xreal=temp;}
	}
	if (ciclistas[i].xreal<temp) {ciclistas[i].xreal=ciclistas[i].xreal+4;
	if (ciclistas[i].xreal>temp) {ciclistas[i].xreal=temp;}
	}
	}
	}


	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].subiendo==1 && ciclistas[i].velocidad>1+11) {ciclistas[i].velocidad=1+11;}
	if (ciclistas[i].subiendo==0 && ciclistas[i].velocidad>14+2) {ciclistas[i].velocidad=14+2;}
	if (ciclistas[i].subiendo==-1 && ciclistas[i].velocidad>20) {ciclistas[i].velocidad=20;}
	}


	//CONTROL EXTERNAS.
	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].xreal>limite_superior) {ciclistas[i].xreal=limite_superior;}
	if (ciclistas[i].xreal<limite_inferior) {ciclistas[i].xreal=limite_inferior;}
	}

		// Premios de montaña: temp es el puesto del jugador.
		for (int i=1;i<=4;i++) {
	// Placing counts riders ahead of the player at the moment of passing; only the first three are
	// paid.
	if (premio_montan_pasado[i]==0 && ciclistas[1].posicion>premio_montan_distancia[i]) {premio_montan_pasado[i]=1;
	temp=1;for (int i2=2;i2<=ciclistas_totales;i2++) {
	if (ciclistas[i2].posicion>ciclistas[1].posicion) {temp++;}
	}
	if (temp==1) {dinero_ganado=dinero_ganado+4;}
	if (temp==2) {dinero_ganado=dinero_ganado+2;}
	if (temp==3) {dinero_ganado=dinero_ganado+1;}
	}
	}

	if (premio_sprint_pasado==0 && ciclistas[1].posicion>premio_sprint_distancia) {premio_sprint_pasado=1;
	temp=1;for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].posicion>ciclistas[1].posicion) {temp++;}
	}
	if (temp==1) {dinero_ganado=dinero_ganado+4;}
	if (temp==2) {dinero_ganado=dinero_ganado+2;}
	if (temp==3) dinero_ganado=dinero_ganado+1;
	}


	// Finish placing counts riders already past the line; places 1 to 6 earn 20, 15, 10, 6, 4 and
	// 2.
	if (premio_meta_pasado==0 && ciclistas[1].posicion>distancia_meta) {premio_meta_pasado=1;
	temp=1;for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].posicion>distancia_meta) {temp++;}
	}
	if (temp==1) {dinero_ganado=dinero_ganado+20;}
	if (temp==2) {dinero_ganado=dinero_ganado+15;}
	if (temp==3) dinero_ganado=dinero_ganado+10;
	if (temp==4) {dinero_ganado=dinero_ganado+6;}
	if (temp==5) {dinero_ganado=dinero_ganado+4;}
	if (temp==6) dinero_ganado=dinero_ganado+2;
	}

	// After the finish this counts ticks, moving to the next phase some 40 ticks later.
	if(premio_meta_pasado>0){premio_meta_pasado++;}

	if (premio_meta_pasado>40) {
	fase=2;
	}

	// In demo mode the race ends after 12000 units and the password entry state is reset.
	if (modo_demo==1 && distancia_recorrida>12000) {
	fase=110;
	palabra="";
	mostrar_=0;
	indice_password=1;
	jugando=0;
	}

	for (int i=2;i<=ciclistas_totales;i++) {
	if (ciclistas[i].posicion>distancia_meta-1000 && ciclistas[i].sprint==false) {ciclistas[i].sprint=true;
	// Entering the last 1000 units each rider sprints once at a random speed between 14 and 16.
	ciclistas[i].velocidad=rand(7*2,8*2);
	ciclistas[i].hilera=0;//SOLO AL PRINCIPIO DEL SPRINT.
	}
	}



	for (int i=1;i<=ciclistas_totales;i++) {
	if(ciclistas[i].posicion>distancia_meta) {
	if (ciclistas[i].velocidad>0) {ciclistas[i].velocidad--;}	//FRENAR PARA LLEGAR.
	// Leaving the line matters: a finished rider still in a line would keep being pulled toward
	// its leader's position.
	ciclistas[i].hilera=0;
	if (llegado_meta[i ]==0) {llegado_meta[i]=1;
	// The clock starts on the first arrival only; starting it at 1, not 0, keeps it from being
	// restarted by later arrivals.
	if (tiempo_desde_primero==0) {tiempo_desde_primero=1;}
	for (int i2=1;i2<=ciclistas_totales;i2++) {
	if (puestos_etapa_ordenados[i2]==0) {
	for (int i3=1;i3<=ciclistas_totales;i3++) {	//DEJA SITIO A LOS QUE HAN PASADO LA META POR DELANTE.
	// A rider already past the line and further ahead but not yet registered this tick takes a
	// slot first, so riders crossing on the same tick are still placed in order of position.
	if (ciclistas[i3].posicion>distancia_meta && ciclistas[i3].posicion>ciclistas[i].posicion && llegado_meta[i3]==0 && i3<ciclistas_totales && i3!=i) {i2++;}
	}
	// Stage times are in ticks divided by 25, counted from the first arrival; e.g. a rider
	// registered 100 ticks after the first is given 4.
	puestos_etapa_ordenados[i2]=i;tiempos_etapa_ordenados[i2]=tiempo_desde_primero/25;tiempos_etapa[i]=tiempos_etapa_ordenados[i2];
	break;
	}//if
	}//for i2
	}//if
	}
	}//for


	if (tiempo_desde_primero>0) {tiempo_desde_primero++;}





}//PRINCIPAL.
}
