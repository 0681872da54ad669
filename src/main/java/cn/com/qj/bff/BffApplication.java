/*
 * Starts the Spring Boot application; @SpringBootApplication turns on auto-configuration and
 * component scanning from this package downward.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * @Description: BFF 应用启动类
 */
@SpringBootApplication
public class BffApplication {

    public static void main(String[] args) {
        SpringApplication.run(BffApplication.class, args);
    }
}
