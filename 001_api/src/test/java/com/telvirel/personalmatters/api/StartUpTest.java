package com.telvirel.personalmatters.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * StartUp's whole context on the MariaDB test database; requests go through MockMvc to the controllers.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/personalmatters_test")
@AutoConfigureMockMvc
class StartUpTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void checkLicenseFailsWithoutAValidLicence() throws Exception {
        mockMvc.perform(post("/API/license/checkLicense"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(40));
    }
}
