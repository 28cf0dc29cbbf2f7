/*
 * Starts the Spring Boot application, whose component scan covers this package and every
 * subpackage below it.
 */
package com.fenvidor.focus.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class FocusServerApplication {

	public static void main(String[] args) {
		SpringApplication.run(FocusServerApplication.class, args);
	}
}
