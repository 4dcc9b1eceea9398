package com.minevex.parent.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.minevex.parent.TestBackend;
import com.minevex.parent.entity.LoginInfoEntity;
import com.minevex.parent.views.LoginView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private LoginInfoEntity entity;
    private String failure;

    private final LoginView view = new LoginView() {
        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void login() {
        }

        public void success(LoginInfoEntity loginInfoEntity) {
            entity = loginInfoEntity;
        }

        public void loginFailed(String msg) {
            failure = msg;
        }
    };

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theEnvelopeCarriesDataOrTheServersMessage() throws Exception {
        new LoginPresenter(view).login("13800138000", "wrong");
        TestBackend.await(() -> failure != null);
        assertNull(entity);
        assertEquals("密码错误", failure);

        new LoginPresenter(view).login("13800138000", "123456");
        TestBackend.await(() -> entity != null);
        assertEquals("u1", entity.getUserId());
        assertEquals(2, entity.getStudentIds().length);
    }
}
